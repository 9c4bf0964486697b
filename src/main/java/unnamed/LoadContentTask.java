/*
 * Loads page content for the content view and hands back the result. A loading flag blocks
 * overlapping runs. After reading the display preferences and making the request, it posts a
 * success task to the view's handler. A failed result goes to the view's action dialog, and an
 * exception posts an error task.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ContentShowView;

	// 请求HTML页面数据
	public final class LoadContentTask implements Runnable {
		final ContentShowView view;
	
		public LoadContentTask(ContentShowView view) {
			this.view = view;
		}
	
		@Override
		public final void run() {
			try {
				if (view.loading) {
					return;
				}
				/* 页面加载前的工作 */
				ApiClient.log("ZhuiDebug", "screenwidth" + view.screenwidth + ":");
				view.loading = true;
				// Page 1 starts a new HTML buffer; other pages keep what earlier loads built.
				if (view.CurrentPage == 1) {
					view.webcontent = new StringBuilder();
				}
				int NoOptimize = view.prefs.getInt("NoOptimize", 0);
				view.NightMode = view.prefs.getBoolean("NightMode", false);
				view.contentshowInfo = ApiClient.loadContentInfo(view.context,view.shopData.zid, view.shopData.actionId,view.url,view.shopData.actionParam, view.CurrentPage, NoOptimize,view.NavID, view.Refresh, view.screenwidth, view.shopData,"1".equals(view.Refresh));
				// The flag is reset after each request, so the next call passes "0" and false
				// unless something sets it again.
				view.Refresh = "0";
				view.progressDialog.dismiss();
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				if (!view.contentshowInfo.actionInfo.success) {
					view.progressDialog.dismiss();
					view.loading = false;
					ApiResult errorInfo = view.contentshowInfo.actionInfo;
					view.GetActionDialog(view.context,errorInfo);
				}
				else {
					/* 页面加载后的工作 */
					view.mHandler.post(new LoadSuccessTask(this));
					view.loading = false;
	
				}
			} catch (Exception e) {
				// The loading flag is cleared so a later run is not blocked.
				e.printStackTrace();
				view.loading = false;	
				view.progressDialog.dismiss();
				view.mHandler.post(new LoadErrorTask(this,e));
			}
		}
	}
