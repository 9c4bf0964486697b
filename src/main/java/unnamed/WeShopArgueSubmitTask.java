/*
 * Sends the user's message, together with the activity's prepared parameters, to the order argue
 * endpoint on a background thread. On a successful status it returns result 60235 and finishes the
 * screen; otherwise it shows the server's message in a toast posted to the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopArgueActivity;

import java.net.URLEncoder;

final class WeShopArgueSubmitTask implements Runnable
{
	private WeShopArgueSubmitListener owner;

	WeShopArgueSubmitTask(WeShopArgueSubmitListener weShopArgueSubmitListener)
	{
		this.owner = weShopArgueSubmitListener;
	}

	@Override
	public final void run()
	{
		try
		{
			WeShopArgueActivity activity = owner.activity;
			// actionParam is already a query string and goes right after the '?', ahead of msg.
			String request = WeShopArgueActivity.getArgueParams(owner.activity).actionParam;
			String text = WeShopArgueActivity.getMessageInput(owner.activity).getText().toString();
			// The one-argument URLEncoder.encode uses the platform default charset and turns
			// spaces into '+'.
			request = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + AppConfig.pageExtension + "?" + request + "&msg=" + URLEncoder.encode(text) + AppConfig.getCommonParams(activity);
			HttpRequestResponse response = HttpClient.fetch(activity, request, 0, true, false);
			// Only the StatusInfo object of the response is read.
			ApiResult result = new ApiResult(response.getObject("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			if (!result.success)
			{
				// Copied to a final local so the anonymous Runnable can capture it.
				final String message = result.message;
				this.owner.activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
					}
				});
			}
			else
			{
				this.owner.activity.setResult(60235);
				this.owner.activity.finish();
			}
		} catch (Exception e)
		{
			// A network or parse error sets no result; the screen stays open and says so.
			e.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			this.owner.activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					Toast.makeText(owner.activity, R.string.err_fetch_default, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
