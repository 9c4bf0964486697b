/*
 * On the payment-result dialog's button click, closes the dialog, sets the activity's resultOk
 * code as its result and finishes PaylistActivity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.PaylistActivity;

/**
 * 支付结果点击确定的时候触发事件
 * 
 *
 */
public final class PayDismissListener implements DialogInterface.OnClickListener {

	private PaylistActivity activity;

	public PayDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.resultCodes.resultOk);
		activity.finish();
	}

}
