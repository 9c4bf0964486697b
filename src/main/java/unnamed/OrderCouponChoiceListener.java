package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3368379.view.WeShopOrderSubmitView;

/**
 * A coupon chosen on the buy page: the page is confirmed again with it.
 */
public final class OrderCouponChoiceListener implements View.OnClickListener
{
	final WeShopOrderSubmitView view;

	private Dialog dialog;

	private String couponId;

	public OrderCouponChoiceListener(WeShopOrderSubmitView view, Dialog dialog, String couponId)
	{
		this.view = view;
		this.dialog = dialog;
		this.couponId = couponId;
	}

	public void onClick(View v)
	{
		dialog.dismiss();
		new Thread(new OrderSubmitContext(this, couponId)).start();
	}
}
