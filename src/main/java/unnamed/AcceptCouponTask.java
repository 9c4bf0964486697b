/*
 * Sends an accept request for one coupon to the server. When the StatusInfo in the reply reports
 * success, it sends a message with what 1 to the coupon activity's handler, and CouponHandler
 * reacts to that message by reloading the list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import cn.ralrotra.client3368379.MyCouponActivity;
import cn.ralrotra.client3368379.R;

public final class AcceptCouponTask implements Runnable {
    private MyCouponActivity activity;
    private int couponId;

    public AcceptCouponTask(MyCouponActivity myCouponActivity, int i) {
        this.activity = myCouponActivity;
        this.couponId = i;
    }

    public final void run() {
        try {
            Context c = MyCouponActivity.getContextRef(this.activity);
            int i = this.couponId;
            // e.g. couponId 42 gives the server URL, then
            // /weshop/coupon/WsAcceptCoupon.json?logId=42, then the common query parameters
            // appended as one string.
            String url = AppConfig.getServerUrl(c, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + i + AppConfig.getCommonParams(c);
            // A reply whose StatusInfo does not report success is dropped silently: no refresh and
            // no toast.
            if (new ApiResult(HttpClient.fetch(c, url, 0, true, false).getObject("StatusInfo")).success) {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(message);
            }
        } catch (Exception e) {
            // A failed request sends no refresh message, so the list stays as it was; the user
            // is told.
            e.printStackTrace();
            // The toast is posted through the handler rather than shown here, so it is made on the
            // handler's thread whatever thread runs this task.
            MyCouponActivity.getHandler(this.activity).post(new Runnable() {
                public void run() {
                    Toast.makeText(activity, R.string.err_fetch_default, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
