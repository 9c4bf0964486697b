/*
 * Loads one page of the user's coupons, 20 per page, for the activity's current page number, and
 * merges it into the activity's coupon list. The parsed response is stored on the activity first
 * with applyResponse, and each later step reads it back through getCouponResponse. The view change
 * is then posted to the handler as CouponPageEmptyRunnable or CouponPageShowRunnable.
 */
package unnamed;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 分页加载优惠券
 * 
 *
 */
public final class CouponPageLoadRunnable implements Runnable {
	
	final MyCouponActivity activity;

	public CouponPageLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			MyCouponActivity.applyResponse(
					activity,
					new CouponListResponse(HttpClient.fetch(
							MyCouponActivity.getContextRef(activity),
							(AppConfig.getServerUrl(
									MyCouponActivity.getContextRef(activity),
									"")
									+ "/weshop/coupon/wsusercouponlist.json?&CurrentPage="
									+ MyCouponActivity
											.getCurrentPage(activity)
									+ "&PageSize=20" + AppConfig
									.getCommonParams(
											MyCouponActivity.getContextRef(activity))),
							0, true, false)));
			if (MyCouponActivity.getCouponResponse(activity).result.success) {
				if (MyCouponActivity.getCouponResponse(activity).paging != null) {
					// Without paging info, the current page keeps the value used in the request
					// and the total keeps its old value.
					MyCouponActivity.setCurrentPage(
							activity,
							MyCouponActivity.getCouponResponse(activity).paging.page);
					MyCouponActivity.setTotalPages(
							activity,
							MyCouponActivity.getCouponResponse(activity).paging.pageCount);
				}

				// Marks the list as finished when the current page equals the page count, e.g.
				// page 3 of 3, so the list view stops asking for more.
				if (MyCouponActivity.getCurrentPage(activity) == MyCouponActivity
						.getTotalPages(activity)) {
					MyCouponActivity.getCouponListView(activity).isEnd = true;
				} else {
					MyCouponActivity.getCouponListView(activity).isEnd = false;
				}

				// Page 1 replaces the list, while later pages append; e.g. page 2 adds its coupons
				// after those of page 1.
				if (MyCouponActivity.getCurrentPage(activity) > 1) {
					MyCouponActivity.getCoupons(activity).addAll(
							MyCouponActivity.getCouponResponse(activity).coupons);
				} else {
					MyCouponActivity.replaceCoupons(
							activity,
							MyCouponActivity.getCouponResponse(activity).coupons);
				}
				
				// Extra coupons are appended after the page's own coupons on any page that carries
				// them.
				if(MyCouponActivity.getCouponResponse(activity).extraCoupons != null && MyCouponActivity.getCouponResponse(activity).extraCoupons.size() > 0) {
					MyCouponActivity.getCoupons(activity).addAll(
							MyCouponActivity.getCouponResponse(activity).extraCoupons);
				}

				if (MyCouponActivity.getCoupons(activity) == null
						|| MyCouponActivity.getCoupons(activity).size() <= 0) {
					MyCouponActivity.getHandler(activity).post(
							new CouponPageEmptyRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(
							new CouponPageShowRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
