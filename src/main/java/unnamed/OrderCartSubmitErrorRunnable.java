/*
 * Shows the status message of a failed submit result on the cart view, reaching the view through
 * the submit runnable's starter and that starter's click listener. OrderCartSubmitRunnable posts
 * it through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopOrderCartView;

final class OrderCartSubmitErrorRunnable implements Runnable {
    private SubmitResult result;
    private OrderCartSubmitRunnable parent;

    OrderCartSubmitErrorRunnable(OrderCartSubmitRunnable parent, SubmitResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopOrderCartView.showMessage(this.parent.parent.listener.view, WeShopOrderCartView.getActivity(this.parent.parent.listener.view), this.result.status.message);
    }
}
