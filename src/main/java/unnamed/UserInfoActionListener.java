package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3368379.UserInfoActivity;

/**
 * An empty value shows a login / register / cancel dialog; otherwise a logout confirmation. value
 * must not be null.
 */
final class UserInfoActionListener implements View.OnClickListener
{
	final UserInfoHost owner;
	private String value;

	UserInfoActionListener(UserInfoHost paramUserInfoHost, UserInfoActivity paramUserInfoActivity, String paramString)
	{
		this.owner = paramUserInfoHost;
		this.value = paramString;
	}

	@Override
	public final void onClick(View paramView)
	{
		if (!this.value.equals(""))
			new AlertDialog.Builder(this.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165378)
					.setPositiveButton(2131165221, new LogoutConfirmListener(this))
					.setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
		else
			new AlertDialog.Builder(this.owner.activity).setIcon(2130837672).setTitle(2131165224)
					.setMessage(this.owner.activity.getString(2131165727)).setPositiveButton(2131165228, new LoginClickListener2(this))
					.setNeutralButton(2131165267, new RegisterClickListener(this))
					.setNegativeButton(2131165222, new CancelClickListener(this)).show();
	}
}
