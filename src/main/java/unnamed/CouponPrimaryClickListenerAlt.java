/*
 * Handles the first button of a detailed type 2 coupon row; like the non-Alt version it passes the
 * item's kind and the adapter's activity to MyCouponActivity.acceptCoupon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.MyCouponActivity;

final class CouponPrimaryClickListenerAlt implements View.OnClickListener
{
	private CouponAdapter adapter;
	private OrderItem coupon;

	CouponPrimaryClickListenerAlt(CouponAdapter couponAdapter, OrderItem giftItem)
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
