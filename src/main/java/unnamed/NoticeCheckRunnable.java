/*
 * Runs off the UI thread: it builds the notice URL, fetches it synchronously and, when a notice is
 * found, posts a dialog to the main handler.
 */
package unnamed;

import cn.ralrotra.client3368379.main;

/**
 * Asks the server for a notice newer than the last one the user opened, and shows it.
 */
public final class NoticeCheckRunnable implements Runnable
{
	private main activity;

	public NoticeCheckRunnable(main activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		try
		{
			// LastID comes from the stored NotifyLastID setting and is 0 when none is stored, for
			// example ?LastID=0 on a first run.
			String url = AppConfig.getServerUrl(this.activity, "") + "/utility/Notice." + AppConfig.pageExtension + "?LastID=" + main.getSettingsStore(this.activity).getString("NotifyLastID", "0") + AppConfig.getCommonParams(this.activity);
			HttpRequestResponse response = HttpClient.fetch(this.activity, url, 0, false, false);
			HttpRequestResponse notice = response.getObject("Notice");
			// A notice is shown only when the status succeeded and its ID is non-empty. Any
			// exception is logged and nothing is shown.
			if (new ApiResult(response.getObject("StatusInfo")).success && notice.getString("ID").length() > 0)
			{
				main.getHandler().post(new UpdateDialogRunnable(this.activity, notice.getString("Url"), notice.getString("Message"), notice.getString("ID"), notice.getString("Date")));
			}
		}
		catch (Exception e)
		{
			ApiClient.logError("NoticeCheck", "check failed", e);
		}
	}
}
