/*
 * Renders the content view's assembled HTML in its web view, with network images blocked while the
 * data loads; any exception is ignored.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ContentShowView;

	// 重新请求HTML页面数据后加载
	public final class LoadDataTask implements Runnable {
		private ContentShowView contentView;
		public LoadDataTask(ContentShowView contentView){
			this.contentView = contentView;
		}
		@Override
		public final void run() {
			try {
				contentView.webView.getSettings().setBlockNetworkImage(true);
				ApiClient.log("ZhuiDebug", "ReadyLoadData");
					// Passes an empty base URL and history URL, and declares the data as UTF-8
					// HTML.
					contentView.webView.loadDataWithBaseURL("",contentView.getHtml(), "text/html", "utf-8", "");
				ApiClient.log("ZhuiDebug", "StartLoadData");
			} catch (Exception e) {
			}
		}
	}
