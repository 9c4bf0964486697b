/*
 * Calls MyCouponActivity.refreshCoupons for its activity, the same work CouponLoadRunnable does,
 * so either can be posted to reload.
 */
package unnamed;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 重新加载优惠券的业务
 * 
 *
 */
public final class CouponRefreshRunnable implements Runnable {
	
	private MyCouponActivity activity;
	
	public CouponRefreshRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MyCouponActivity.refreshCoupons(activity);
	}
		
}
