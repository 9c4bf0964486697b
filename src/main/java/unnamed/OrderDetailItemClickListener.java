/*
 * On click, hands the action item captured at construction to ActionLauncher together with the
 * page's activity, with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopOrderDetailPage;

public final class OrderDetailItemClickListener implements View.OnClickListener {

    private WeShopOrderDetailPage page;
    private ActionItem item;

    public OrderDetailItemClickListener(WeShopOrderDetailPage page, ActionItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), item, null);
    }

}
