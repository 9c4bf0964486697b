/*
 * Handles the first button of a detailed type 1 or type 3 coupon row by passing the row item's
 * kind to MyCouponActivity.acceptCoupon along with the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.MyCouponActivity;

final class CouponPrimaryClickListener implements View.OnClickListener
{
	private CouponAdapter adapter;
	private OrderItem coupon;

	CouponPrimaryClickListener(CouponAdapter couponAdapter, OrderItem giftItem)
	{
		this.adapter = couponAdapter;
		this.coupon = giftItem;
	}

	@Override
	public final void onClick(View view)
	{
		MyCouponActivity.acceptCoupon(adapter.activity, this.coupon.kind);
	}
}
