/*
 * Decides whether the advert is due from the last popup time kept in the "login" preferences. If
 * it is, the icon load is posted to the UI handler. The code then blocks on the shared load latch.
 * Once the latch opens, the activity's update task is posted, either held back by the advert's
 * delay or at once, and HtmlModeLoadRunnable runs last.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.ralrotra.client3368379.HtmlModeActivity;

/**
 * Shows a due advert over web mode until it has loaded and its delay is past, then sets the page up.
 */
public final class PageLoader implements Runnable
{
	private final HtmlModeActivity activity;

	public PageLoader(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		HtmlModeActivity.setLoginStore(activity, new PreferenceWriter(activity.getSharedPreferences("login", Context.MODE_PRIVATE)));
		try
		{
			// A missing date defaults to 1900, so the advert is due on the first run whenever
			// advInfo is set.
			Date lastPopup = sdf.parse(HtmlModeActivity.getLoginStore(activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
			// Example: an intervalMinutes of 30 needs 30 * 60000 = 1,800,000 ms since the last
			// popup.
			if (activity.advInfo != null && lastPopup.getTime() + activity.advInfo.intervalMinutes * 60000 < now.getTime())
			{
				activity.handler.post(new Runnable()
				{
					public void run()
					{
						ImageView icon = new ImageView(activity);
						HtmlModeActivity.getRootLayout(activity).addView(icon);
						new IconLoadTask(activity, activity, icon, activity.advInfo.actions).execute(new String[] { activity.advInfo.imageUrl });
					}
				});
			}
			else
			{
				// With no advert to load, the latch is counted down here instead of by the icon
				// path.
				HtmlModeActivity.getLoadLatch().countDown();
			}
			HtmlModeActivity.getLoadLatch().await();
			if (HtmlModeActivity.isExitRequested(activity))
			{
				// Only this branch stores the popup date and holds the update task back by
				// advInfo.delay.
				activity.handler.postDelayed(HtmlModeActivity.getUpdateTask(activity), activity.advInfo.delay);
				HtmlModeActivity.getLoginStore(activity).put("LastAdvPopupDate", sdf.format(now));
			}
			else
			{
				activity.handler.post(HtmlModeActivity.getUpdateTask(activity));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Runs whether or not an exception was caught above.
		new HtmlModeLoadRunnable(activity).run();
	}
}
