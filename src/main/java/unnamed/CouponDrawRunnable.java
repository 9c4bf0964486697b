package unnamed;

import android.content.Context;

import cn.ralrotra.client3368379.MyCouponActivity;

import java.net.URLEncoder;

/**
 * 领取优惠券
 * 
 *
 */
public final class CouponDrawRunnable implements Runnable {
	
	final MyCouponActivity activity;
	private String couponCode;

	public CouponDrawRunnable(MyCouponActivity activity, String couponCode) {
		this.activity = activity;
		this.couponCode = couponCode;
	}

	/**
	 * Claims the coupon whose code was entered; the code goes URL-encoded into the key parameter.
	 */
	@Override
	public void run() {
		try {
			Context context = MyCouponActivity.getContextRef(activity);
			String couponCode2 = couponCode;
			String url = AppConfig.getServerUrl(context, "") 
					+ "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(couponCode2) 
					+ AppConfig.getCommonParams(context);
			CouponDrawResponse result = new CouponDrawResponse(HttpClient.fetch(context, url, 0, true, false));
			// Success and failure both post to the handler, and both dismiss the progress dialog;
			// an exception posts the failure without a response.
			if(result.result.success) 
				MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessRunnable(this, result));
			else 
				MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, result));
		} catch (Exception e) {
			e.printStackTrace();
			MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, null));
		}
	}

}
