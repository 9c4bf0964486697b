/*
 * Worker-thread body started by LogisticItemClickListener. It fetches logistics for the selected
 * item's action parameter, dismisses the view's loading dialog and posts LogisticUpdateRunnable
 * with the result to the view's handler.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3368379.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable {

	final LogisticItemClickListener parent;

	LogisticFetchRunnable(LogisticItemClickListener logisticitemclicklistener) {
		parent = logisticitemclicklistener;
	}

	public final void run() {
		try {
			LogisticResult logisticresult = ApiClient.getLogistic((Context) WeShopLogisticView.getActivity(parent.view),
					parent.item.actionParam);
			WeShopLogisticView.getLoadingDialog(parent.view).dismiss();
			WeShopLogisticView.getHandler(parent.view).post(new LogisticUpdateRunnable(this, logisticresult));
		} catch (Exception exception) {
			// On any exception the dialog is still dismissed, and nothing is posted.
			WeShopLogisticView.getLoadingDialog(parent.view).dismiss();
			exception.printStackTrace();
		}
	}
}
