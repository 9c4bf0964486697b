/*
 * Applies a fetched page of orders to the order view. It hides the footer and appends the page's
 * orders to the view's accumulated list. It then creates the adapter for the first page or
 * refreshes the existing adapter for later pages. An empty page leaves the list and the adapter
 * unchanged, and the loading flag is cleared at the end in both cases.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopMyOrderView;

import java.util.Iterator;

public final class MyOrderRefreshRunnable implements Runnable {
    private WeShopMyOrderView view;

    public MyOrderRefreshRunnable(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.getFooter(this.view).setVisibility(View.GONE);
        if (WeShopMyOrderView.getOrderResult(this.view).orders.size() > 0) {
            Iterator it = WeShopMyOrderView.getOrderResult(this.view).orders.iterator();
            while (it.hasNext()) {
                WeShopMyOrderView.getOrders(this.view).add((OrderGroup) it.next());
            }
            // Later pages reuse the existing adapter; the first page creates it
            if (WeShopMyOrderView.getPage(this.view) > 1) {
                // Pointing the adapter at the accumulated list before notifying lets rows from all
                // pages show, for example 20 from page one plus 20 from page two, giving 40.
                WeShopMyOrderView.getAdapter(this.view).orders = WeShopMyOrderView.getOrders(this.view);
                WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
            } else {
                WeShopMyOrderView.setAdapter(this.view, new MyOrderAdapter(this.view, WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getAdapterData(this.view), WeShopMyOrderView.getOrders(this.view)));
                WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getAdapter(this.view));
            }
        }
        WeShopMyOrderView.setLoading(this.view, false);
    }
}
