/*
 * Handles the second button of a detailed type 2 coupon row; like the non-Alt version it passes
 * the item's kind and the adapter's activity to MyCouponActivity.rejectCoupon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.MyCouponActivity;

final class CouponSecondaryClickListenerAlt implements View.OnClickListener
{
	private CouponAdapter adapter;
	private OrderItem coupon;

	CouponSecondaryClickListenerAlt(CouponAdapter couponAdapter, OrderItem giftItem)
	{
		this.adapter = couponAdapter;
		this.coupon = giftItem;
	}

	@Override
	public final void onClick(View view)
	{
		MyCouponActivity.rejectCoupon(adapter.activity, this.coupon.kind);
	}
}
