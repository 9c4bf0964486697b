/*
 * Posted to the detail page's handler when deleting a comment fails, showing the server's message
 * through WeShopDetailPageView.showMessage on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopDetailPageView;

final class ReplyApplyRunnable implements Runnable {

	ReplyApplyRunnable(ReplyLookupRunnable replylookuprunnable, ApiResult apiresult) {
		parent = replylookuprunnable;
		result = apiresult;
	}

	private ReplyLookupRunnable parent;
	private ApiResult result;

	public final void run() {
		WeShopDetailPageView.showMessage(parent.clickHandler.adapter.pageView,
				WeShopDetailPageView.getActivity(parent.clickHandler.adapter.pageView), result.message);
	}
}
