/*
 * Asks for confirmation, naming the order's second action. OK hands this listener to
 * ConfirmOrderListener, and close goes to MyOrderDismissListener with the adapter's view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3368379.R;

/**
 * An order's second button: asks first, then ConfirmOrderListener launches the action.
 */
final class MyOrderSecondActionListener implements View.OnClickListener
{
	final MyOrderAdapter adapter;

	final OrderGroup order;

	MyOrderSecondActionListener(MyOrderAdapter adapter, OrderGroup order)
	{
		this.adapter = adapter;
		this.order = order;
	}

	public void onClick(View v)
	{
		// The order needs at least two actions, or get(1) throws before the dialog shows.
		new AlertDialog.Builder(adapter.activity).setMessage(adapter.activity.getString(R.string.order_confirm, order.actions.get(1).title)).setPositiveButton(R.string.label_ok, new ConfirmOrderListener(this)).setNegativeButton(R.string.label_close, new MyOrderDismissListener(adapter.view)).show();
	}
}
