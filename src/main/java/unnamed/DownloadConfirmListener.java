/*
 * Intercepts web view downloads and first asks the user through a dialog built on the
 * application's current context. Confirming hands the URL to DownloadConfirmClick, and cancelling
 * goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ModulePageView;

public final class DownloadConfirmListener implements DownloadListener
{

	/**
	 * The view argument is not kept, because the dialog uses MyApplication.currentContext instead.
	 */
	public DownloadConfirmListener(ModulePageView view)
	{
	}

	@Override
	public final void onDownloadStart(final String url, String useragent, String contentDisposition, String mimetype, long contentLength)
	{
		new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(R.string.alert_text_download).setPositiveButton(R.string.label_download, new DownloadConfirmClick(MyApplication.currentContext, url)).setNegativeButton(R.string.label_cancel, new DownloadCancelListener(this)).show();
	}
}
