package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * Secondary-button handler: runs the activity's action for the bound item's kind.
 */
final class CouponSecondaryClickListener implements View.OnClickListener
{
	private CouponAdapter adapter;
	private OrderItem coupon;

	CouponSecondaryClickListener(CouponAdapter paramCouponAdapter, OrderItem paramGiftItem)
	{
		this.adapter = paramCouponAdapter;
		this.coupon = paramGiftItem;
	}

	@Override
	public final void onClick(View paramView)
	{
		MyCouponActivity.performAction(adapter.activity, this.coupon.kind);
	}
}
