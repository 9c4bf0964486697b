/*
 * Click listener that first dismisses the dialog it holds and then reloads the coupon list of its
 * MyCouponActivity, so each close through this listener also refreshes the list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3368379.MyCouponActivity;

public final class DismissClickListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public DismissClickListener(MyCouponActivity myCouponActivity, Dialog dialog) {
        this.activity = myCouponActivity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        MyCouponActivity.refreshCoupons(this.activity);
    }
}
