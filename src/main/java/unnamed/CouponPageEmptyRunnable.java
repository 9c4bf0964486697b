/*
 * Posted by CouponPageLoadRunnable when the merged coupon list is null or empty; it hides the
 * coupon list view and shows the empty-state view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 优惠券网页，列表为空
 * 
 *
 */
final class CouponPageEmptyRunnable implements Runnable {
	
	private CouponPageLoadRunnable parent;

	CouponPageEmptyRunnable(CouponPageLoadRunnable couponPageLoadRunnable) {
		this.parent = couponPageLoadRunnable;
	}

	@Override
	public void run() {
		MyCouponActivity.getCouponListView(parent.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.VISIBLE);
	}

}
