/*
 * Fetches the user's coupon list from the wsusercouponlist endpoint and stores it in the activity.
 * It then posts the matching view update to the activity's handler: CouponListEmptyRunnable for a
 * null or empty list, CouponListShowRunnable otherwise.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 加载优惠券清单任务
 * 
 *
 */
public final class CouponListLoadRunnable implements Runnable {

	final MyCouponActivity activity;
	
	public CouponListLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Context context = MyCouponActivity.getContextRef(activity);
			String url = AppConfig.getServerUrl(context, "") 
				+ "/weshop/coupon/wsusercouponlist.json?ft=-2" + AppConfig.getCommonParams(context);
			CouponListResponse response = new CouponListResponse(HttpClient.fetch(context, url, 0, true, false));
			// An unsuccessful response or any exception leaves the stored coupons and the views
			// untouched, and nothing is posted.
			if (response.result.success) {
				MyCouponActivity.replaceCoupons(activity, response.coupons);
				if (MyCouponActivity.getCoupons(activity) == null || MyCouponActivity.getCoupons(activity).size() <= 0) {
					MyCouponActivity.getHandler(activity).post(new CouponListEmptyRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(new CouponListShowRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
