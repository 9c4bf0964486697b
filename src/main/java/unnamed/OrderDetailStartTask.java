/*
 * Runs on its own thread. When the result code is 60235, it starts another thread running the
 * page's load task to fetch the detail again; any other code does nothing.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopOrderDetailPage;

final class OrderDetailStartTask implements Runnable {

    private OrderDetailResultListener parent;
    private int resultCode;

    OrderDetailStartTask(OrderDetailResultListener parent, int resultCode) {
        this.parent = parent;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {

        if (resultCode == 60235) {
            new Thread(WeShopOrderDetailPage.getLoadTask(parent.page)).start();
        }

    }
}
