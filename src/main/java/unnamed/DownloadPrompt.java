/*
 * Asks the user before any download from the web view: a dialog offers download or cancel, and
 * only the confirm listener receives the URL.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import android.content.Context;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.InnerWebView;

	// 自定义下载侦听
		public final class DownloadPrompt implements DownloadListener {
			private Context context;

			/**
			 * Only the web view's context is kept, because the dialog is built from it later.
			 */
			public DownloadPrompt(InnerWebView view) {
				this.context = view.context;
			}
			
			@Override
			public final void  onDownloadStart(final String url,String userAgent,String contentDisposition, String mimetype,long contentLength) {
				// Nothing downloads here, and the user agent, disposition, MIME type and length
				// are all ignored.
				new AlertDialog.Builder(context)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.title_alert).setMessage(R.string.alert_text_download)
				.setPositiveButton(R.string.label_download,new DownloadConfirmClick(context, url))
				.setNegativeButton(R.string.label_cancel, new DownloadCancelListener(this)).show();
			}
		}
