package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.WeShopPayActivity;

/**
 * Handles pay results posted with what == 1, where obj is the raw result string. Other codes are
 * passed to Handler unchanged.
 */
public final class WeShopPayResultHandler extends Handler
{
	private WeShopPayActivity activity;

	public WeShopPayResultHandler(WeShopPayActivity paramWeShopPayActivity)
	{
		this.activity = paramWeShopPayActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage)
	{
		try
		{
			String str = (String) paramMessage.obj;
			switch (paramMessage.what)
			{
				default:
					break;
				case 1:
					this.activity.dismissProgressDialog();
					try
					{
						// Takes the text from after "resultStatus=" up to and including the first
						// "}". For "resultStatus={9000};memo={}", s is "{9000}". If a marker is
						// missing, substring throws and the catch below shows the raw string.
						int i = str.indexOf("resultStatus=");
						int j = i + "resultStatus=".length();
						int k = str.indexOf("}", j);
						String s = str.substring(j, k + 1);
						PayResultParser localPayResultParser = new PayResultParser(str);
						// parseCode returning 1 takes precedence: an alert is shown and
						// resultStatus is not checked.
						int l = localPayResultParser.parse(WeShopPayActivity.getPayResponse(activity).orderId);
						if (l == 1)
						{
							ApiClient.showAlert(activity, activity.getString(2131165224), activity.getResources().getString(2131165416), 17301543);
							break;
						}
						if (s.equals("{9000}"))
						{
							// Passes 60235 through when that is the code this screen was opened to
							// return; otherwise returns 1.
							if (WeShopPayActivity.getReturnCode(activity) == 60235)
								activity.setResult(60235);
							else
								activity.setResult(1);
							activity.finish();
							Intent localIntent = new Intent(activity.getBaseContext(), BaseActivity.class);
							ActionItem localActionItem = new ActionItem();
							localActionItem.type = 200003;
							localIntent.putExtra("buyok", true);
							localIntent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
							localIntent.putExtra("ActionItem", localActionItem);
							activity.startActivityForResult(localIntent, 60234);
						} else
						{
							// Other statuses look up the string resource "alpay_error_" plus the
							// code. A missing resource gives id 0, getString throws, and the catch
							// shows the raw string instead.
							String str4 = "alpay_error_" + s.substring(1, s.length() - 1);
							int i2 = activity.getResources().getIdentifier(str4, "string", activity.getPackageName());
							String str5 = activity.getString(i2);
							ApiClient.showAlert(activity, activity.getString(2131165224), str5, 2130837752);
						}
					} catch (Exception localException)
					{
						localException.printStackTrace();
						ApiClient.showAlert(activity, activity.getString(2131165224), str, 2130837752);
					}
					break;
			}
		} catch (Exception localException1)
		{
			localException1.printStackTrace();
			return;
		}
		super.handleMessage(paramMessage);
	}
}
