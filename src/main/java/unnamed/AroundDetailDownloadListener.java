package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.view.WeShopAroundDetailView;

/**
 * Asks the user before starting any download requested by the web page. The constructor keeps
 * nothing from its argument.
 */
public final class AroundDetailDownloadListener implements DownloadListener {
    public AroundDetailDownloadListener(WeShopAroundDetailView arounddetailview) {
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        (new AlertDialog.Builder(MyApplication.currentContext)).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(0x7f0700bd).setPositiveButton(0x7f070025, new DownloadConfirmClick(MyApplication.currentContext, url)).setNegativeButton(0x7f070026, new DownloadCancelListener(this)).show();
    }
}
