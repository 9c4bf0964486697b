/*
 * Shows a logout confirmation alert. Only OK goes on, handing this listener to
 * LogoutClickListener, while cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3368379.R;

/**
 * 退出登录：先确认
 */
final class OptionClickListenerSeven implements View.OnClickListener {

	final OptionListAdapter owner;

	OptionClickListenerSeven(OptionListAdapter optionListAdapter) {
		this.owner = optionListAdapter;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert)
			.setMessage(R.string.option_logout_confirm)
			.setPositiveButton(R.string.label_ok, new LogoutClickListener(this))
			.setNegativeButton(R.string.label_cancel, null).show();
	}

}
