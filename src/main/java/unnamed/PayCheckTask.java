package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.WeShopPayActivity;

final class PayCheckTask implements Runnable
{
	final PayCheckDialogListener owner;
	final DialogInterface dialog;

	PayCheckTask(PayCheckDialogListener paramPayCheckDialogListener, DialogInterface paramDialogInterface)
	{
		this.owner = paramPayCheckDialogListener;
		this.dialog = paramDialogInterface;
	}

	/**
	 * Runs off the UI thread and posts the outcome to the activity's handler, where the dialog and
	 * activity work happens.
	 */
	public final void run()
	{
		try
		{
			WeShopPayActivity localWeShopPayActivity = owner.activity;
			long l = WeShopPayActivity.getTid(owner.activity);
			String str1 = WeShopPayActivity.getTids(owner.activity);
			// TID and TIDs are appended without URL encoding.
			String str2 = AppConfig.getServerUrl(localWeShopPayActivity, "") + "/weshop/order/WsOrderPayCheck." + AppConfig.pageExtension + "?TID=" + l + "&TIDs=" + str1 + AppConfig.getCommonParams(localWeShopPayActivity);
			HttpRequestResponse localHttpRequestResponse = HttpClient.fetch(localWeShopPayActivity, str2, 0, true, false);
			PayCheckResponse localPayCheckResponse = new PayCheckResponse(localHttpRequestResponse);
			// Both the request status and the paid flag must be true. Any other response posts the
			// failure runnable.
			if ((localPayCheckResponse.status.success) && (localPayCheckResponse.paid))
				WeShopPayActivity.getHandler(owner.activity).post(new PaySuccessRunnable(this));
			else
				WeShopPayActivity.getHandler(owner.activity).post(new PayFailureRunnable(this));
		} catch (Exception localException)
		{
			// A failed check counts as not paid.
			localException.printStackTrace();
			WeShopPayActivity.getHandler(owner.activity).post(new PayFailureRunnable(this));
		}
	}
}
