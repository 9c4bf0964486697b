/*
 * Runs on the UI thread after a failed detail load and shows the caught exception's message
 * through the page's message helper, using the page's activity as context.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {

    private OrderDetailLoadTask parent;
    private Exception error;

    OrderDetailErrorTask(OrderDetailLoadTask parent, Exception e) {
        this.parent = parent;
        this.error = e;
    }

    @Override
    public void run() {

        WeShopOrderDetailPage.showMessage(parent.page, WeShopOrderDetailPage.getActivity(parent.page), error.getMessage());

    }
}
