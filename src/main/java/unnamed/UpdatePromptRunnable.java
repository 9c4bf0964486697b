/*
 * Shows a new-version dialog on the activity reached through parent.parent.owner, with the given
 * message, an update button and a cancel button. This object is the positive button's listener, so
 * pressing update starts an ACTION_VIEW intent on the stored download URL.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3368379.R;

/**
 * 有新版本：提示，确定后打开下载地址
 */
final class UpdatePromptRunnable implements Runnable, DialogInterface.OnClickListener {

	private UpdateCheckTask parent;

	private String message;

	private String downloadUrl;

	UpdatePromptRunnable(UpdateCheckTask updateCheckTask, String message, String downloadUrl) {
		this.parent = updateCheckTask;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void run() {
		// Cancel gets a null listener, so it only dismisses the dialog. Only the positive button
		// is routed to onClick below.
		new AlertDialog.Builder(parent.parent.owner.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.update_available)
			.setMessage(message).setPositiveButton(R.string.update_now, this).setNegativeButton(R.string.label_cancel, null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uri.parse accepts any string, so a malformed URL fails only when startActivity looks for
		// a matching app.
		parent.parent.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
	}

}
