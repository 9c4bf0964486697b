/*
 * Shows the status message of an unsuccessful order-list result stored on the loader's view.
 * MyOrderLoader posts it through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopMyOrderView;

final class MyOrderUpdateRunnable implements Runnable {
    private MyOrderLoader parent;

    MyOrderUpdateRunnable(MyOrderLoader parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.parent.view, WeShopMyOrderView.getActivity(this.parent.view), WeShopMyOrderView.getOrderResult(this.parent.view).status.message);
    }
}
