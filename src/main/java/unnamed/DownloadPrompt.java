package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import android.content.Context;
import cn.ralrotra.client3368379.view.InnerWebView;

	// 自定义下载侦听
		public final class DownloadPrompt implements DownloadListener {
			private Context context;

			public DownloadPrompt(InnerWebView view) {
				this.context = view.context;
			}
			
			@Override
			public final void  onDownloadStart(final String url,String userAgent,String contentDisposition, String mimetype,long contentLength) {
				// Every download asks first. The URL goes to the confirm handler, and nothing
				// starts until the user chooses.
				new AlertDialog.Builder(context)
				.setIcon(2130837672)
				.setTitle(2131165224).setMessage(2131165373)
				.setPositiveButton(2131165221,new DownloadConfirmClick(context, url))
				.setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
			}
		}
