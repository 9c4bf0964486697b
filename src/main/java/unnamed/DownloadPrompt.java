package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.view.InnerWebView;

	// 自定义下载侦听
		public final class DownloadPrompt implements DownloadListener {
			/**
			 * The view argument is not kept.
			 */
			public DownloadPrompt(InnerWebView view) {}
			
			@Override
			public final void  onDownloadStart(final String url,String userAgent,String contentDisposition, String mimetype,long contentLength) {
				// Every download asks first. The URL goes to the confirm handler, and nothing
				// starts until the user chooses.
				new AlertDialog.Builder(MyApplication.instance)
				.setIcon(2130837672)
				.setTitle(2131165224).setMessage(2131165373)
				.setPositiveButton(2131165221,new DownloadConfirmClick(this, url))
				.setNegativeButton(2131165222, new DownloadCancelClick(this)).show();
			}
		}
