/*
 * Submit handler for the registration form. It reads and trims the four fields, and when username
 * and password are non-empty it starts RegTask on a new thread with all four values. Empty input
 * does nothing and shows no message.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3368379.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	
	final RegFormView owner;
	private EditText txtusername;
	private EditText txtpassword;
	private EditText txtpassword2;
	private EditText txtmobile;
	
	RegSubmitListener(RegFormView context, RegActivity activity, EditText txtusername,
			EditText txtpassword,
			EditText txtpassword2,
			EditText txtmobile){
		owner = context;
		this.txtusername = txtusername;
		this.txtpassword = txtpassword;
		this.txtpassword2 = txtpassword2;
		this.txtmobile = txtmobile;
	}
	
	public void onClick(View v) {
		String username = this.txtusername.getText().toString().trim();
		String password = this.txtpassword.getText().toString().trim();
		String password2 = this.txtpassword2.getText().toString().trim();
		String mobile = this.txtmobile.getText().toString().trim();
		// Trimming first means spaces-only input counts as empty. Example: " bob " is sent as
		// "bob".
		if (username != null && password != null && !username.equals("") && !password.equals("")) {
			// The request runs on its own thread, so the click returns at once.
			Thread te =new Thread(new RegTask(this, username, password, password2,mobile));
		    te.start();
		}
	}
}
