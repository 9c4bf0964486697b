/*
 * Builds the registration form from view_reg_form. It wires the submit text to a RegSubmitListener
 * that receives the username, both password fields and the mobile field. It also shows the
 * reg_footer text through the RegActivity as soon as it is constructed.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.RegActivity;

// 注册页面的表单视图
public final class RegFormView extends RelativeLayout {
	
	final RegActivity activity;
	
	public RegFormView(RegActivity context, Context incontext){
		super(incontext);
		activity = context;
		
		// Inflating into this view must come before the findViewById calls, or they find nothing.
		inflate(incontext, R.layout.view_reg_form, this);
		EditText txtusername = (EditText) findViewById(R.id.reg_username);
		EditText passwordEdt = (EditText) findViewById(R.id.reg_password);
		EditText passwordEdt2 = (EditText) findViewById(R.id.reg_password2);
		EditText txtmobile = (EditText) findViewById(R.id.reg_mobile);
		TextView submitButton = (TextView) findViewById(R.id.reg_submit);
		submitButton.setOnClickListener(new RegSubmitListener(this, activity, txtusername,passwordEdt,passwordEdt2,txtmobile));
		activity.showMessage(getResources().getString(R.string.reg_footer), null);
	}
}
