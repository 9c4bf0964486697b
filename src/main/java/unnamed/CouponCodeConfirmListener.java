/*
 * Handles the confirm button of the coupon-code dialog: a non-empty entered code is handed to
 * MyCouponActivity.drawCoupon, and the dialog is closed whether or not a code was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 优惠券代码确认侦听器
 * 
 *
 */
public final class CouponCodeConfirmListener implements View.OnClickListener {

	private EditText codeInput;
	private MyCouponActivity activity;
	private Dialog dialog;

	public CouponCodeConfirmListener(MyCouponActivity activity, EditText codeInput, Dialog dialog) {
		this.activity = activity;
		this.codeInput = codeInput;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (codeInput.getText().length() > 0 && !codeInput.getText().equals("")) {
			// The text is converted to a String here, so the activity receives the code as it
			// stood at click time.
			MyCouponActivity.drawCoupon(activity, codeInput.getText().toString());
		}
		dialog.dismiss();
	}

}
