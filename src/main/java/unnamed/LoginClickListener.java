package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3368379.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
  final LoginView owner;
  
  private EditText passwordField;
  
  private EditText usernameField;
  
public void onClick(View paramView) {
 String str1 = this.usernameField.getText().toString().trim();
 String str2 = this.passwordField.getText().toString().trim();
 if (str1 != null && str2 != null && !str1.equals("") && !str2.equals(""))
   (new Thread(new LoginRunnable(this, str1, str2))).start(); 
}
  
  LoginClickListener(LoginView parent, LoginActivity paramLoginActivity, EditText paramEditText1, EditText paramEditText2) {
    this.owner = parent;
    this.usernameField = paramEditText1;
    this.passwordField = paramEditText2;
  }
}
