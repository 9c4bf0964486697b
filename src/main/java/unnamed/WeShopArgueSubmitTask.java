package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopArgueActivity;

import java.net.URLEncoder;

final class WeShopArgueSubmitTask implements Runnable
{
	private WeShopArgueSubmitListener owner;

	WeShopArgueSubmitTask(WeShopArgueSubmitListener paramWeShopArgueSubmitListener)
	{
		this.owner = paramWeShopArgueSubmitListener;
	}

	@Override
	public final void run()
	{
		try
		{
			WeShopArgueActivity localWeShopOrderArgueActivity = owner.activity;
			String str1 = WeShopArgueActivity.getArgueParams(owner.activity).actionParam;
			String str2 = WeShopArgueActivity.getMessageInput(owner.activity).getText().toString();
			// Only the message is URL-encoded, using the platform default charset. The stored
			// query string is appended as is, and the auth suffix comes last.
			str1 = AppConfig.getServerUrl(localWeShopOrderArgueActivity, "") + "/weshop/order/WsOrderArgue." + AppConfig.pageExtension + "?" + str1 + "&msg=" + URLEncoder.encode(str2) + AppConfig.getCommonParams(localWeShopOrderArgueActivity);
			HttpRequestResponse localHttpRequestResponse = HttpClient.fetch(localWeShopOrderArgueActivity, str1, 0, true, false);
			// Success is decided only by the StatusInfo object of the response.
			ApiResult localApiResult = new ApiResult(localHttpRequestResponse.getObject("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			if (!localApiResult.success)
			{
				final String message = localApiResult.message;
				this.owner.activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						Toast.makeText(owner.activity, message, 0).show();
					}
				});
			}
			else
			{
				// On success the caller gets result 60235. On failure the screen stays open and
				// shows the server message.
				this.owner.activity.setResult(60235);
				this.owner.activity.finish();
			}
		} catch (Exception localException)
		{
			// A network or parse error sets no result; the screen stays open and says so.
			localException.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			this.owner.activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					Toast.makeText(owner.activity, R.string.err_fetch_default, 0).show();
				}
			});
		}
	}
}
