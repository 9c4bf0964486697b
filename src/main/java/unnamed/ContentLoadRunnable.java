package unnamed;

import cn.ralrotra.client3368379.main;

import java.util.concurrent.TimeUnit;

/**
 * main's content load: fetches the home content in the background and shows it on the UI thread.
 */
public final class ContentLoadRunnable implements Runnable
{
	private main activity;

	public ContentLoadRunnable(main activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		try
		{
			// A first start loads the content as the user that it registers.
			main.getLatch().await(15, TimeUnit.SECONDS);
			String url = AppConfig.getServerUrl(this.activity, "") + "/app/Home." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(this.activity);
			final HomeContent content = new HomeContent(HttpClient.fetch(this.activity, url, 0, false, false));
			if (!content.status.success)
			{
				throw new Exception(content.status.message);
			}
			main.getHandler().post(new Runnable()
			{
				public void run()
				{
					activity.showContent(content);
				}
			});
		}
		catch (Exception e)
		{
			ApiClient.logError("ContentLoad", "load failed", e);
			main.setLoading(this.activity, false);
			main.getHandler().post(new LoadErrorDialogRunnable(this.activity, e));
		}
	}
}
