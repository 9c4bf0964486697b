/*
 * Called by the web view when a page starts a download. It shows an alert dialog, whose positive
 * button passes the URL to DownloadConfirmClick and whose negative one goes to
 * DownloadCancelListener. Nothing else happens until a button is pressed.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3368379.R;

/**
 * Asks before a download, as the launcher's page does; OK hands the URL to the system.
 */
final class HtmlDownloadListener implements DownloadListener
{
	private final HtmlModeInitializer initializer;

	HtmlDownloadListener(HtmlModeInitializer initializer)
	{
		this.initializer = initializer;
	}

	/**
	 * userAgent, contentDisposition, mimeType and length are not used.
	 */
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long length)
	{
		new AlertDialog.Builder(initializer.task.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(R.string.alert_text_download).setPositiveButton(R.string.label_download, new DownloadConfirmClick(initializer.task.activity, url)).setNegativeButton(R.string.label_cancel, new DownloadCancelListener(this)).show();
	}
}
