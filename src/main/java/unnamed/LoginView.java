/*
 * Builds the login screen. It inflates the layout into itself, wires the submit button to a
 * LoginClickListener given the username and password fields, and sets the login title as the
 * header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.LoginActivity;
import cn.ralrotra.client3368379.R;

public final class LoginView extends RelativeLayout {
  /**
   * LoginRunnable reaches the activity through this field.
   */
  final LoginActivity activity;
  
  public LoginView(LoginActivity loginActivity, Context context) {
    super(context);
    this.activity = loginActivity;
    inflate(context, R.layout.login, this);
    EditText editText1 = (EditText)findViewById(R.id.login_username);
    EditText editText2 = (EditText)findViewById(R.id.login_password);
    ((TextView)findViewById(R.id.login_submit)).setOnClickListener(new LoginClickListener(this, loginActivity, editText1, editText2));
    loginActivity.setHeaderTitle(getResources().getString(R.string.login_title), (String)null);
  }
}
