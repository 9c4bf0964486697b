/*
 * Delegates to MyCouponActivity.refreshCoupons for the given activity and holds no state beyond
 * that activity reference.
 */
package unnamed;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 加载优惠券数据
 * 
 *
 */
public final class CouponLoadRunnable implements Runnable {
	
	private MyCouponActivity activity;
	
	public CouponLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MyCouponActivity.refreshCoupons(activity);
	}

}
