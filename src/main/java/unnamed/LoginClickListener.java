/*
 * Submit handler for the login form. It trims the username and password and, only when both are
 * non-empty, starts LoginRunnable on a new thread with them. A click with either field blank does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3368379.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
  final LoginView owner;
  
  private EditText passwordField;
  
  private EditText usernameField;
  
public void onClick(View view) {
 String username = this.usernameField.getText().toString().trim();
 String password = this.passwordField.getText().toString().trim();
 if (username != null && password != null && !username.equals("") && !password.equals(""))
   (new Thread(new LoginRunnable(this, username, password))).start(); 
}
  
  /**
   * The activity argument is not kept; the runnable reaches the activity through owner.
   */
  LoginClickListener(LoginView parent, LoginActivity loginActivity, EditText usernameField, EditText passwordField) {
    this.owner = parent;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
  }
}
