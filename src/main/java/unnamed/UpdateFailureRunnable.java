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
		new AlertDialog.Builder(parent.parent.owner.activity).setIcon(2130837672).setTitle(2131165224)
			.setMessage(response.result.message).setPositiveButton(R.string.label_ok, null).show();
	}

}
