/*
 * Runs on the UI thread when a loaded detail's status is not success, and shows that status
 * message through the page's message helper.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopOrderDetailPage;

final class OrderDetailSuccessTask implements Runnable {

    private OrderDetailLoadTask parent;

    OrderDetailSuccessTask(OrderDetailLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {

        WeShopOrderDetailPage.showMessage(parent.page, WeShopOrderDetailPage.getActivity(parent.page), WeShopOrderDetailPage.getDetail(parent.page).status.message);

    }

}
