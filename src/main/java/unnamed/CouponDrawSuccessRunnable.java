/*
 * Runs on the activity's handler after a successful coupon claim: it first dismisses the progress
 * dialog, then passes the response data to MyCouponActivity.showDrawnCoupon for display.
 */
package unnamed;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 优惠券提取成功
 * 
 *
 */
final class CouponDrawSuccessRunnable implements Runnable {
	
	private CouponDrawRunnable parent;
	private CouponDrawResponse result;

	CouponDrawSuccessRunnable(CouponDrawRunnable parent, CouponDrawResponse result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public void run() {
		MyCouponActivity.getProgressDialog(parent.activity).dismiss();
		MyCouponActivity.showDrawnCoupon(parent.activity, result.data);
	}

}
