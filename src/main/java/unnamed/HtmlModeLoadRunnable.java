package unnamed;

import cn.ralrotra.client3368379.HtmlModeActivity;

/**
 * Hands the web-mode set-up to the UI thread once the advert is settled.
 */
final class HtmlModeLoadRunnable implements Runnable
{
	final HtmlModeActivity activity;

	HtmlModeLoadRunnable(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		activity.handler.post(new HtmlModeInitializer(this));
	}
}
