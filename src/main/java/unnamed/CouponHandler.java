/*
 * Handler that reloads the coupon list of a MyCouponActivity when it gets a message with what 1,
 * the code the accept and reject tasks send; any other code only reaches the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3368379.MyCouponActivity;

public final class CouponHandler extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity myCouponActivity) {
        this.activity = myCouponActivity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                MyCouponActivity.refreshCoupons(this.activity);
                break;
        }
        super.handleMessage(message);
    }
}
