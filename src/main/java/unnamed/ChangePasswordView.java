package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout {
  final ChangePasswordActivity activity;
  
  public ChangePasswordView(ChangePasswordActivity paramChangePasswordActivity, Context paramContext) {
    super(paramContext);
    this.activity = paramChangePasswordActivity;
    inflate(paramContext, 2130903063, this);
    EditText editText1 = (EditText)findViewById(2131361880);
    EditText editText2 = (EditText)findViewById(2131361881);
    ((TextView)findViewById(2131361882)).setOnClickListener(new ChangePasswordClickListener(this, paramChangePasswordActivity, editText1, editText2));
    paramChangePasswordActivity.setHeaderTitle(getResources().getString(2131165350), (String)null);
  }
}
