/*
 * Intercepts WebView download requests and asks the user first, with a confirmation alert whose
 * Download button hands the URL to DownloadConfirmClick and whose Cancel button goes to
 * DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.main;

public final class DownloadStartListener
  implements DownloadListener
{
  final main activity;

  public DownloadStartListener(main activity)
  {
    this.activity = activity;
  }

  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    // Only the URL is passed on; the user agent, content disposition, MIME type and length are not
    // used.
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(R.string.alert_text_download).setPositiveButton(R.string.label_download, new DownloadConfirmClick(this.activity, url)).setNegativeButton(R.string.label_cancel, new DownloadCancelListener(this)).show();
  }
}
