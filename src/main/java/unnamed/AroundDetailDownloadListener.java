/*
 * Turns a download started in the detail web view into a confirm dialog built on the application's
 * current context. Confirming hands the URL to DownloadConfirmClick, and cancelling goes to
 * DownloadCancelListener. This listener starts no download itself, and the user agent,
 * disposition, mime type and length are not passed on.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopAroundDetailView;

public final class AroundDetailDownloadListener implements DownloadListener {
    public AroundDetailDownloadListener(WeShopAroundDetailView arounddetailview) {
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        (new AlertDialog.Builder(MyApplication.currentContext)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(R.string.alert_text_download).setPositiveButton(R.string.label_download, new DownloadConfirmClick(MyApplication.currentContext, url)).setNegativeButton(R.string.label_cancel, new DownloadCancelListener(this)).show();
    }
}
