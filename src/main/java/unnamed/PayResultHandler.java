/*
 * Handles payment results delivered as messages whose obj is the result string, acting only on
 * what 1. It closes the wait dialog, then checks the parser's verdict for the stored order id
 * before looking at the resultStatus code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3368379.PaylistActivity;
import cn.ralrotra.client3368379.R;

/**
 * 支付结果处理程序
 *
 *
 */
public final class PayResultHandler extends Handler {

	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			String resultString = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.dismissProgress();
				try {
					// Cuts out the status code with its braces, e.g. "resultStatus={9000};..."
					// yields "{9000}", since the end index includes the closing brace.
					int resultStatusStartPos = resultString.indexOf("resultStatus=") + "resultStatus=".length();
					int resultStatusEndPos = resultString.indexOf("}", resultStatusStartPos) + 1;
					String resultStatusCode = resultString.substring(resultStatusStartPos, resultStatusEndPos);

					PayResultParser parser = new PayResultParser(resultString);

					int ret = parser.parse(PaylistActivity.getPayResponse(activity).orderId);

					// A parser verdict of 1 takes precedence over the status code and only shows a
					// please-wait alert.
					if (ret == 1) {
						ApiClient.showAlert(activity, activity.getString(R.string.pay), activity.getResources().getString(R.string.alpay_inform_please_wait), android.R.drawable.ic_dialog_alert);
					} else if (resultStatusCode.equals("{9000}")) {
						activity.setResult(activity.resultCodes.resultOk);
						activity.finish();
					} else {
						// Other codes map to a string resource named after the digits, e.g. {4000}
						// looks up alpay_error_4000.
						String alPayError = "alpay_error_" + resultStatusCode.substring(1, resultStatusCode.length() - 1);
						int strID = activity.getResources().getIdentifier(alPayError, "string", activity.getPackageName());
						ApiClient.showAlert(activity, activity.getString(R.string.pay), activity.getString(strID), R.drawable.message_error);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any parsing or lookup failure shows the raw result string instead.
					ApiClient.showAlert(activity, activity.getString(R.string.pay), resultString, R.drawable.message_error);
				}
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
