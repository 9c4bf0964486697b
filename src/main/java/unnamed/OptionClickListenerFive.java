/*
 * Shows an account dialog with the username stored in the private login preferences. Its positive
 * button opens account management through OpenAccountClickListener, and its negative button just
 * closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client3368379.R;

/**
 * 帐户：显示当前用户名
 */
final class OptionClickListenerFive implements View.OnClickListener {

	final OptionListAdapter owner;

	OptionClickListenerFive(OptionListAdapter optionListAdapter) {
		this.owner = optionListAdapter;
	}

	@Override
	public void onClick(View v) {
		// An absent username gives an empty string, so the dialog shows the label with nothing
		// after it.
		String username = owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.option_account)
			.setMessage(owner.activity.getString(R.string.reg_username) + "：" + username)
			.setPositiveButton(R.string.option_account_manage, new OpenAccountClickListener(this))
			.setNegativeButton(R.string.label_cancel, null).show();
	}

}
