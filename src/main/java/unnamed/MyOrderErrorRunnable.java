/*
 * Shows the message of an exception caught while loading orders, using the loader's order view and
 * its activity. MyOrderLoader posts it through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopMyOrderView;

final class MyOrderErrorRunnable implements Runnable {
    private Exception exception;
    private MyOrderLoader parent;

    MyOrderErrorRunnable(MyOrderLoader parent, Exception exception) {
        this.parent = parent;
        this.exception = exception;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.parent.view, WeShopMyOrderView.getActivity(this.parent.view), exception.getMessage());
    }
}
