/*
 * Given a start offset and a step, moves the SKU panel's translationY toward 0, one publish at a
 * time on the UI thread, and then clears its closed flag.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3368379.view.WeShopDetailPageView;

/**
 * Slides the opened SKU panel down into place in steps, then marks it open.
 */
public final class CollapseAnimationTask extends AsyncTask<Integer, Integer, Void>
{
	private WeShopDetailPageView pageView;

	public CollapseAnimationTask(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}

	protected Void doInBackground(Integer... values)
	{
		// values[1] must be positive: for example, start 100 with step 30 publishes 100, 70, 40
		// and 10, and the final publish gives 0.
		for (int left = values[0]; left > 0; left -= values[1])
		{
			publishProgress(left);
		}
		publishProgress(0);
		return null;
	}

	protected void onProgressUpdate(Integer... values)
	{
		WeShopDetailPageView.getSkuPanel(pageView).setTranslationY(values[0]);
	}

	protected void onPostExecute(Void result)
	{
		WeShopDetailPageView.setSkuPanelClosed(pageView, false);
	}
}
