package unnamed;

import cn.ralrotra.client3368379.view.WeShopOrderCartView;

/**
 * Sends the order cart on a thread, its remark and coupon parameters built afresh.
 */
final class OrderCartSubmitStarter implements Runnable
{
	final OrderCartSubmitClickListener listener;

	OrderCartSubmitStarter(OrderCartSubmitClickListener listener)
	{
		this.listener = listener;
	}

	public void run()
	{
		WeShopOrderCartView.clearSubmitParams(listener.view);
		new Thread(new OrderCartSubmitRunnable(this)).start();
	}
}
