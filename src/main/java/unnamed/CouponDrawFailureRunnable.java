package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.MyCouponActivity;
import cn.ralrotra.client3368379.R;

/**
 * 优惠券提取失败
 * 
 *
 */
final class CouponDrawFailureRunnable implements Runnable {

	private CouponDrawRunnable parent;
	private CouponDrawResponse result;

	CouponDrawFailureRunnable(CouponDrawRunnable parent, CouponDrawResponse result) {
		this.parent = parent;
		this.result = result;
	}

	/**
	 * Dismisses the progress dialog and shows the server's message from the response as a short
	 * toast; without a response, the fetch error.
	 */
	@Override
	public void run() {
		MyCouponActivity.getProgressDialog(parent.activity).dismiss();

		Toast.makeText(MyCouponActivity.getContextRef(parent.activity), result == null ? parent.activity.getString(R.string.err_fetch_default) : result.result.message,
				Toast.LENGTH_SHORT).show();

	}

}
