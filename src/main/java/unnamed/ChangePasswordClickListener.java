/*
 * Click handler for the change-password submit button: on each click it runs
 * ChangePasswordRunnable on a new thread, which reads the two fields and the owner's activity.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3368379.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
  final ChangePasswordView owner;
  
  final EditText oldPasswordField;
  
  final EditText newPasswordField;
  
public void onClick(View view) {
 (new Thread(new ChangePasswordRunnable(this))).start();
}
  
  /**
   * The activity argument is not stored; the runnable reaches it through owner.
   */
  ChangePasswordClickListener(ChangePasswordView parent, ChangePasswordActivity param1ChangePasswordActivity, EditText param1EditText1, EditText param1EditText2) {
    this.owner = parent;
    this.oldPasswordField = param1EditText1;
    this.newPasswordField = param1EditText2;
  }
}
