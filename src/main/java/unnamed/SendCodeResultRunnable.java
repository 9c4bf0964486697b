/*
 * Posted to the login view's handler when sending the code fails, showing the server's message
 * through WeShopLoginView.showMessage on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {

	private SendCodeRequestRunnable parent;
	private ApiResult result;

	SendCodeResultRunnable(SendCodeRequestRunnable runnable, ApiResult apiresult) {
		parent = runnable;
		result = apiresult;
	}

	public final void run() {
		WeShopLoginView.showMessage(parent.clickListener.loginView,
				WeShopLoginView.getActivity(parent.clickListener.loginView), result.message);
	}
}
