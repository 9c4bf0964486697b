/*
 * Builds an order-detail action on the fly from the first line's order id and launches it, keeping
 * history.
 */
package unnamed;

import android.view.View;

/**
 * An order's row: opens its detail.
 */
final class MyOrderItemClickListener implements View.OnClickListener
{
	private MyOrderAdapter adapter;

	private OrderGroup order;

	MyOrderItemClickListener(MyOrderAdapter adapter, OrderGroup order)
	{
		this.adapter = adapter;
		this.order = order;
	}

	public void onClick(View v)
	{
		ActionItem detail = new ActionItem();
		detail.type = ActionType.ORDER_DETAIL;
		// For an order id of 42 the parameter is OID=42. An order with no lines throws here.
		detail.actionParam = "OID=" + order.items.get(0).orderId;
		detail.keepHistory = true;
		ActionLauncher.launch(adapter.activity, detail, null);
	}
}
