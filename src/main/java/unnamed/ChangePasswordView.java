/*
 * Builds the change-password screen. It inflates the layout into itself, wires the submit button
 * to a ChangePasswordClickListener holding the old- and new-password fields, and sets the
 * activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.ChangePasswordActivity;
import cn.ralrotra.client3368379.R;

public final class ChangePasswordView extends RelativeLayout {
  /**
   * The listener and its runnable reach the activity through this field.
   */
  final ChangePasswordActivity activity;
  
  public ChangePasswordView(ChangePasswordActivity changePasswordActivity, Context context) {
    super(context);
    this.activity = changePasswordActivity;
    inflate(context, R.layout.change_password, this);
    EditText editText1 = (EditText)findViewById(R.id.change_password_old);
    EditText editText2 = (EditText)findViewById(R.id.change_password_new);
    ((TextView)findViewById(R.id.change_password_submit)).setOnClickListener(new ChangePasswordClickListener(this, changePasswordActivity, editText1, editText2));
    changePasswordActivity.setHeaderTitle(getResources().getString(R.string.change_password), (String)null);
  }
}
