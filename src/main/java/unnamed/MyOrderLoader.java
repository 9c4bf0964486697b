/*
 * Fetches one page of the activity user's orders, twenty per page at the view's current page, and
 * stores the result on the order view. A failed status posts MyOrderUpdateRunnable to show the
 * server's message, and success calls onOrdersLoaded. An exception clears the loading flag and
 * posts MyOrderErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopMyOrderView;

public final class MyOrderLoader implements Runnable {
    final WeShopMyOrderView view;

    public MyOrderLoader(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.setLoading(this.view, true);
        try {
            WeShopMyOrderView.setOrderResult(this.view, ApiClient.fetchOrderList(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getActivity(this.view).userInfo.userId, 20, WeShopMyOrderView.getPage(this.view)));
            if (!WeShopMyOrderView.getOrderResult(this.view).status.success) {
                WeShopMyOrderView.getHandler(this.view).post(new MyOrderUpdateRunnable(this));
                return;
            }
            WeShopMyOrderView.onOrdersLoaded(this.view);
        } catch (Exception e) {
            e.printStackTrace();
            WeShopMyOrderView.setLoading(this.view, false);
            WeShopMyOrderView.getHandler(this.view).post(new MyOrderErrorRunnable(this, e));
        }
    }
}
