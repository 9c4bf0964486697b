/*
 * Posted after a non-empty page load; it hands the view update to MyCouponActivity.showCouponPage
 * on the activity's handler.
 */
package unnamed;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 显示优惠券列表页
 * 
 *
 */
final class CouponPageShowRunnable implements Runnable {

	private CouponPageLoadRunnable parent;

	CouponPageShowRunnable(CouponPageLoadRunnable couponPageLoadRunnable) {
		this.parent = couponPageLoadRunnable;
	}

	@Override
	public void run() {
		MyCouponActivity.showCouponPage(parent.activity);
	}

}
