/*
 * Shows an alert on the owning activity with the update response's message. The single OK button
 * has a null listener, so it only closes the alert.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3368379.R;

/**
 * 没有新版本：显示服务器的回答
 */
final class UpdateFailureRunnable implements Runnable {

	private UpdateCheckTask parent;

	private UpdateResponse response;

	UpdateFailureRunnable(UpdateCheckTask updateCheckTask, UpdateResponse response) {
		this.parent = updateCheckTask;
		this.response = response;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(parent.parent.owner.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert)
			.setMessage(response.result.message).setPositiveButton(R.string.label_ok, null).show();
	}

}
