/*
 * Runs off the UI thread: it fetches the messages, then parses the status and each message. It
 * then posts both to the list's UI handler, so the view is touched only on that thread. Any
 * failure is logged and nothing is posted.
 */
package unnamed;

import java.util.ArrayList;

import cn.ralrotra.client3368379.view.WeShopMessageHistroyListView;

/**
 * Fetches the user's messages and hands them to the list on the UI thread.
 */
public final class HistoryLoadRunnable implements Runnable
{
	private HistoryLoader loader;

	public HistoryLoadRunnable(HistoryLoader loader)
	{
		this.loader = loader;
	}

	public final void run()
	{
		final WeShopMessageHistroyListView view = loader.view;
		try
		{
			HttpRequestResponse json = ApiClient.getMessages(WeShopMessageHistroyListView.getActivity(view));
			final ApiResult status = new ApiResult(json.getObject("StatusInfo"));
			final ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
			for (HttpRequestResponse message : json.getList("Messages"))
			{
				messages.add(new MessageItem(message));
			}
			// status and messages are final so the posted runnable can read them after run
			// returns.
			WeShopMessageHistroyListView.getUiHandler(view).post(new Runnable()
			{
				public void run()
				{
					WeShopMessageHistroyListView.showMessages(view, status, messages);
				}
			});
		}
		catch (Exception e)
		{
			ApiClient.logError("AppDebug", "messages", e);
		}
	}
}
