/*
 * Posted by CouponListLoadRunnable when the loaded coupon list is null or empty; it hides the
 * coupon list view and shows the empty-state view in its place.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 为空优惠券列表
 * 
 *
 */
final class CouponListEmptyRunnable implements Runnable {

	private CouponListLoadRunnable parent;

	CouponListEmptyRunnable(CouponListLoadRunnable couponListLoadRunnable) {
		this.parent = couponListLoadRunnable;
	}

	@Override
	public void run() {
		MyCouponActivity.getCouponListView(parent.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.VISIBLE);
	}

}
