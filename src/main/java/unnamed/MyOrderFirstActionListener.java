/*
 * Launches the order's first action in the adapter's activity. The order must have at least one
 * action, or get(0) throws.
 */
package unnamed;

import android.view.View;

/**
 * An order's first button: launches its first action.
 */
final class MyOrderFirstActionListener implements View.OnClickListener
{
	private MyOrderAdapter adapter;

	private OrderGroup order;

	MyOrderFirstActionListener(MyOrderAdapter adapter, OrderGroup order)
	{
		this.adapter = adapter;
		this.order = order;
	}

	public void onClick(View v)
	{
		ActionLauncher.launch(adapter.activity, order.actions.get(0), null);
	}
}
