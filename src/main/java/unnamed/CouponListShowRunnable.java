/*
 * Shows the coupon list and hides the empty view, then sets a fresh CouponAdapter over the
 * activity's current coupon list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 显示优惠券列表的任务
 *
 */
final class CouponListShowRunnable implements Runnable {

	private CouponListLoadRunnable parent;

	CouponListShowRunnable(CouponListLoadRunnable couponListLoadRunnable) {
		this.parent = couponListLoadRunnable;
	}

	@Override
	public void run() {
		MyCouponActivity.getCouponListView(parent.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.GONE);
		// A new adapter is built on each run, so it reads whatever list the activity holds when
		// this runs.
		MyCouponActivity.getCouponListView(parent.activity).setAdapter(new CouponAdapter(parent.activity, MyCouponActivity.getContextRef(parent.activity), MyCouponActivity.getCoupons(parent.activity)));
	}

}
