/*
 * Background job that fetches the order detail for the id in the activity's params and stores it
 * on the page. A response whose status is not success has its message posted to the UI thread; a
 * successful one asks the page to redraw. An exception is printed and its message is posted to the
 * UI thread instead.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {

    final WeShopOrderDetailPage page;

    public OrderDetailLoadTask(final WeShopOrderDetailPage orderDetailPage) {
        this.page = orderDetailPage;
    }

    @Override
    public final void run() {

        try {

            // The detail is stored before the status check so that the posted task can read the
            // message from the page.
            WeShopOrderDetailPage.setDetail(page, ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getActivity(page).params.id));

            if (!WeShopOrderDetailPage.getDetail(page).status.success) {
                // The posted task shows the status message of this unsuccessful response.
                WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailSuccessTask(this));
                return;
            }

            // Called from this thread; the page posts its drawing to the UI thread.
            this.page.updateDetailView();

        } catch (Exception e) {

            e.printStackTrace();
            WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailErrorTask(this, e));

        }
    }
}
