package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.LoginActivity;

public final class LoginView extends RelativeLayout {
  final LoginActivity activity;
  
  public LoginView(LoginActivity paramLoginActivity, Context paramContext) {
    super(paramContext);
    this.activity = paramLoginActivity;
    inflate(paramContext, 2130903105, this);
    EditText editText1 = (EditText)findViewById(2131361929);
    EditText editText2 = (EditText)findViewById(2131362063);
    ((TextView)findViewById(2131362064)).setOnClickListener(new LoginClickListener(this, paramLoginActivity, editText1, editText2));
    paramLoginActivity.setHeaderTitle(getResources().getString(2131165356), (String)null);
  }
}
