/*
 * Passes an order result to the order view held by this helper so that the view shows it.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopMyOrderView;

public class WeShopOrderHelper {

	public final WeShopMyOrderView view;

	public WeShopOrderHelper(WeShopMyOrderView view) {
		this.view = view;
	}

	public void applyOrder(MyOrderResult order) {
		view.showOrder(order);
	}

}
