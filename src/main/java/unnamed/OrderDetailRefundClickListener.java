/*
 * On click, clears the confirmRequired flag of the second action in the loaded detail, then
 * launches that action from the page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopOrderDetailPage;

public final class OrderDetailRefundClickListener implements View.OnClickListener {

    private WeShopOrderDetailPage page;

    public OrderDetailRefundClickListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(final View v) {

        // The detail must be loaded and hold at least two actions, or get(1) throws.
        WeShopOrderDetailPage.getDetail(page).actions.get(1).confirmRequired = false;
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getDetail(page).actions.get(1), null);

    }
}
