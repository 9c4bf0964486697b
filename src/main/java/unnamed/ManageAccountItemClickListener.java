/*
 * Opens the account screen that matches the tapped row of the manage-account list. Rows 0 to 3
 * lead to change username, change password, login and user info. Each started intent carries the
 * extra isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3368379.ChangePasswordActivity;
import cn.ralrotra.client3368379.ChangeUsernameActivity;
import cn.ralrotra.client3368379.LoginActivity;
import cn.ralrotra.client3368379.ManageAccountActivity;
import cn.ralrotra.client3368379.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
  private ManageAccountView owner;
  
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
 Intent intent = new Intent();
 // Positions follow the order of the labels given to the list's adapter in ManageAccountView.
 switch (position) {
   case 0:
     intent.setClass(this.owner.activity, ChangeUsernameActivity.class);
     break;
   case 1:
     intent.setClass(this.owner.activity, ChangePasswordActivity.class);
     break;
   case 2:
     intent.setClass(this.owner.activity, LoginActivity.class);
     break;
   case 3:
     intent.setClass(this.owner.activity, UserInfoActivity.class);
     break;
   default:
     break;
 } 
 intent.putExtra("isExtends", true);
 this.owner.activity.startActivity(intent);
}
  
  /**
   * The activity argument is unused; the view's activity field is used instead.
   */
  ManageAccountItemClickListener(ManageAccountView manageAccountView, ManageAccountActivity manageAccountActivity) {
    this.owner = manageAccountView;
  }
}
