/*
 * Handles payment result messages on the handler's thread, acting only on what 1, whose obj is the
 * result string. The string is checked against the order id, then the status in its resultStatus
 * field decides between finishing with a success screen and an alert naming the error. Any
 * exception while reading or showing the result falls back to an alert with the raw string.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;

public final class WeShopPayResultHandler extends Handler
{
	private WeShopPayActivity activity;

	public WeShopPayResultHandler(WeShopPayActivity weShopPayActivity)
	{
		this.activity = weShopPayActivity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		try
		{
			String answer = (String) msg.obj;
			switch (msg.what)
			{
				default:
					break;
				case 1:
					// The progress dialog is closed before parsing, so it goes away even when
					// parsing fails.
					this.activity.dismissProgressDialog();
					try
					{
						// Takes the text from after "resultStatus=" up to and including the first
						// "}". For "resultStatus={9000};memo={}", status is "{9000}". If a marker is
						// missing, substring throws and the catch below shows the raw string.
						int markerIndex = answer.indexOf("resultStatus=");
						int start = markerIndex + "resultStatus=".length();
						int end = answer.indexOf("}", start);
						String status = answer.substring(start, end + 1);
						PayResultParser parser = new PayResultParser(answer);
						// A parse result of 1 only shows a please-wait alert and skips the status
						// check.
						int parseResult = parser.parse(WeShopPayActivity.getPayResponse(activity).orderId);
						if (parseResult == 1)
						{
							ApiClient.showAlert(activity, activity.getString(R.string.title_alert), activity.getResources().getString(R.string.alpay_inform_please_wait), android.R.drawable.ic_dialog_alert);
							break;
						}
						if (status.equals("{9000}"))
						{
							// A return code of 60235 from the activity is passed through as the
							// result; any other value finishes with 1.
							if (WeShopPayActivity.getReturnCode(activity) == 60235)
								activity.setResult(60235);
							else
								activity.setResult(1);
							activity.finish();
							Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
							ActionItem item = new ActionItem();
							item.type = 200003;
							intent.putExtra("buyok", true);
							intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
							intent.putExtra("ActionItem", item);
							activity.startActivityForResult(intent, 60234);
						} else
						{
							// Strips the braces, so a status of {abc} looks up the string resource
							// alpay_error_abc; when no such resource exists getIdentifier returns
							// 0, getString throws and the catch shows the raw answer.
							String name = "alpay_error_" + status.substring(1, status.length() - 1);
							int resId = activity.getResources().getIdentifier(name, "string", activity.getPackageName());
							String message = activity.getString(resId);
							ApiClient.showAlert(activity, activity.getString(R.string.title_alert), message, R.drawable.message_error);
						}
					} catch (Exception e)
					{
						e.printStackTrace();
						ApiClient.showAlert(activity, activity.getString(R.string.title_alert), answer, R.drawable.message_error);
					}
					break;
			}
		} catch (Exception exception)
		{
			exception.printStackTrace();
			return;
		}
		// Reached only when no exception escaped to the outer catch, which returns early.
		super.handleMessage(msg);
	}
}
