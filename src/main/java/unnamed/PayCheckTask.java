/*
 * Asks the server on a background thread whether the current order has been paid. It then posts
 * PaySuccessRunnable or PayFailureRunnable to the activity's handler, so the dialog and screen are
 * updated on the handler's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.WeShopPayActivity;

final class PayCheckTask implements Runnable
{
	final PayCheckDialogListener owner;
	final DialogInterface dialog;

	PayCheckTask(PayCheckDialogListener payCheckDialogListener, DialogInterface dialogInterface)
	{
		this.owner = payCheckDialogListener;
		this.dialog = dialogInterface;
	}

	public final void run()
	{
		try
		{
			WeShopPayActivity activity = owner.activity;
			long tid = WeShopPayActivity.getTid(owner.activity);
			String tids = WeShopPayActivity.getTids(owner.activity);
			// The URL carries the tid and tids from the activity and the page extension from
			// AppConfig, with the common query parameters appended last.
			String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + AppConfig.pageExtension + "?TID=" + tid + "&TIDs=" + tids + AppConfig.getCommonParams(activity);
			HttpRequestResponse response = HttpClient.fetch(activity, url, 0, true, false);
			PayCheckResponse checkResponse = new PayCheckResponse(response);
			// Only a successful status together with the paid flag counts as success; anything
			// else posts the failure runnable.
			if ((checkResponse.status.success) && (checkResponse.paid))
				WeShopPayActivity.getHandler(owner.activity).post(new PaySuccessRunnable(this));
			else
				WeShopPayActivity.getHandler(owner.activity).post(new PayFailureRunnable(this));
		} catch (Exception e)
		{
			// A failed check counts as not paid.
			e.printStackTrace();
			WeShopPayActivity.getHandler(owner.activity).post(new PayFailureRunnable(this));
		}
	}
}
