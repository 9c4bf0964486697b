/*
 * Shows one of two alert dialogs when its view is clicked, depending on the string passed at
 * construction. A non-empty value gives a logout confirmation whose positive button runs
 * LogoutConfirmListener; an empty value gives a login prompt with login, register and cancel
 * buttons. Each button listener gets this object and reaches the activity through the
 * package-visible owner field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.UserInfoActivity;

final class UserInfoActionListener implements View.OnClickListener
{
	final UserInfoHost owner;
	private String value;

	UserInfoActionListener(UserInfoHost userInfoHost, UserInfoActivity userInfoActivity, String value)
	{
		this.owner = userInfoHost;
		this.value = value;
	}

	@Override
	public final void onClick(View view)
	{
		if (!this.value.equals(""))
			new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(R.string.logout_confirm)
					.setPositiveButton(R.string.label_download, new LogoutConfirmListener(this))
					.setNegativeButton(R.string.label_cancel, new LogoutCancelListener(this)).show();
		else
			new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert)
					.setMessage(this.owner.activity.getString(R.string.login_prompt)).setPositiveButton(R.string.label_login, new UserInfoLoginClickListener(this))
					.setNeutralButton(R.string.label_register, new RegisterClickListener(this))
					.setNegativeButton(R.string.label_cancel, new CancelClickListener(this)).show();
	}
}
