/*
 * Requests payment details for one ActionItem in the background, then starts the payment flow for
 * the chosen payType on the UI thread. doInBackground calls requestPay, which stores the parsed
 * PayResponse on the activity. onPostExecute reads that stored response back, so the two steps
 * share state through PaylistActivity; the task's return value is only the success flag.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3368379.PaylistActivity;
import cn.ralrotra.client3368379.R;

/**
 * 付款
 * 
 *
 */
public final class PayListTask extends AsyncTask<Object, Void, Boolean> {

	/**
	 * Supplies the request parameters: site type, action and source IDs, zid, extra params, UI
	 * control and cache time.
	 */
	private ActionItem payInfo;
	private Context context;
	private int payType;
	final PaylistActivity activity;
	
	public PayListTask(PaylistActivity activity, ActionItem payItem, Context context, int paymentType) {
		this.activity = activity;
		this.payInfo = payItem;
		this.context = context;
		this.payType = paymentType;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		return requestPay();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// A failed request closes the wait dialog and says so. Only payType 1 and 2 are acted on.
		if (!result) {
			activity.dismissProgress();
			Toast.makeText(activity, R.string.pay_error, Toast.LENGTH_SHORT).show();
		} else {
			try {
				switch (payType) {
				case 1:
					OrderQueryer queryer = new OrderQueryer();
					String orderNo = PaylistActivity.getPayResponse(activity).payload;
					// The order number from the stored response goes to OrderQueryer; when query
					// returns true, the wait dialog is replaced by an order-sync dialog kept as
					// the activity's progress dialog.
					if (queryer.query(orderNo, PaylistActivity.getHandler(activity), 1, activity)) {
						activity.dismissProgress();
						PaylistActivity.setProgressDialog(activity, ApiClient.createDialog(activity, null, activity.getString(R.string.pay_order_info_sync), false));
					}
					break;
					
				case 2:
					activity.dismissProgress();
					String orderNo2 = PaylistActivity.getPayResponse(activity).payload;
					// A non-zero result from PayResultCodes.check shows a dialog whose confirm and
					// cancel buttons go to PayDialogConfirmListener and PayDialogCancelListener.
					if (PayResultCodes.check(activity, null, null, orderNo2, "00") != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(R.drawable.alert_dialog_icon)
							.setTitle(R.string.pay)
							.setMessage(R.string.unionpay_not_installed)
							.setPositiveButton(R.string.confirm, new PayDialogConfirmListener(this))
							.setNegativeButton(R.string.cancel, new PayDialogCancelListener(this));
						builder.create().show();
					}
					break;
					
				default:
					break;
				}
			} catch (Exception e) {
				Toast.makeText(activity, R.string.pay_error, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(result);
	}

	/**
	 * 请求支付信息
	 */
	private Boolean requestPay() {
		boolean result = false;
		try {
			String url = AppConfig.getServerUrl(context, payInfo.siteType) + "/pay/PayGet." + AppConfig.pageExtension + "?ActionID="
					+ payInfo.actionId + "&SourceID=" + payInfo.sourceId + "&ZID=" + payInfo.zid + payInfo.actionParam
					+ "&PayType=" + payType +"&UIControl=" + payInfo.uiControl + AppConfig.getCommonParams(context);
			// payInfo.cacheTime >= 0 is passed as the fourth argument, so a negative timeout passes
			// false.
			PaylistActivity.setPayResponse(activity, new PayResponse(HttpClient.fetch(context, url, payInfo.cacheTime, payInfo.cacheTime >= 0, false)));
			// Only a successful result in the response yields true; a failure or exception yields
			// false, which onPostExecute turns into the error toast.
			if (PaylistActivity.getPayResponse(activity).result.success) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
