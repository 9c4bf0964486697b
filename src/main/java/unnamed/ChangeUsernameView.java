/*
 * Builds the change-username screen. It inflates the layout into itself, wires the submit button
 * to a ChangeUsernameClickListener given the name and password fields, and sets the activity's
 * header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.ChangeUsernameActivity;
import cn.ralrotra.client3368379.R;

public final class ChangeUsernameView extends RelativeLayout {
  /**
   * Kept so that objects created from this view can reach the activity.
   */
  final ChangeUsernameActivity activity;
  
  public ChangeUsernameView(ChangeUsernameActivity changeUsernameActivity, Context context) {
    super(context);
    this.activity = changeUsernameActivity;
    inflate(context, R.layout.change_username, this);
    EditText editText1 = (EditText)findViewById(R.id.change_username_name);
    EditText editText2 = (EditText)findViewById(R.id.change_username_password);
    ((TextView)findViewById(R.id.change_username_submit)).setOnClickListener(new ChangeUsernameClickListener(this, changeUsernameActivity, editText1, editText2));
    changeUsernameActivity.setHeaderTitle(getResources().getString(R.string.change_username), (String)null);
  }
}
