/*
 * Builds the manage-account screen. It inflates the layout, stores its ListView on the activity,
 * fills it with four labels, attaches the item-click listener that maps positions to screens, and
 * sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3368379.ManageAccountActivity;
import cn.ralrotra.client3368379.R;

public final class ManageAccountView extends RelativeLayout {
  final ManageAccountActivity activity;
  
  public ManageAccountView(ManageAccountActivity manageAccountActivity, Context context) {
    super(context);
    this.activity = manageAccountActivity;
    inflate(context, R.layout.manage_account, this);
    // The list is kept on the activity's field, not in this view.
    manageAccountActivity.listView = (ListView)findViewById(R.id.manage_account_list);
    manageAccountActivity.listView.setDividerHeight(1);
    // Label order must match the position switch in ManageAccountItemClickListener: 0 is change
    // username, 1 change password, 2 switch account and 3 user info.
    manageAccountActivity.listView.setAdapter(new ArrayAdapter(manageAccountActivity, 17367043, new String[] { manageAccountActivity.getString(R.string.change_username), manageAccountActivity.getString(R.string.change_password), manageAccountActivity.getString(R.string.switch_account), manageAccountActivity.getString(R.string.user_info) }));
    manageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, manageAccountActivity));
    manageAccountActivity.setHeaderTitle(getResources().getString(R.string.manage_account), (String)null);
  }
}
