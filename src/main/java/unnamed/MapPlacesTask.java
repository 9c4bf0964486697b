/*
 * Fetches a map action's places off the UI thread. Back on the UI thread it checks the status and
 * calls addMark once per place, and subclasses decide how a mark is drawn.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import cn.ralrotra.client3368379.R;

/**
 * Fetches the places of a map action and hands each to addMark.
 */
public abstract class MapPlacesTask extends AsyncTask<Void, Void, HttpRequestResponse>
{
	private Activity activity;

	private ActionItem item;

	public MapPlacesTask(Activity activity, ActionItem item)
	{
		this.activity = activity;
		this.item = item;
	}

	protected abstract void addMark(String title, double latitude, double longitude);

	@Override
	protected HttpRequestResponse doInBackground(Void... params)
	{
		try
		{
			return ApiClient.fetchMap(activity, item, "Places");
		}
		catch (Exception e)
		{
			ApiClient.logError("MapPlacesTask", "places of " + item.actionId, e);
			// A null result tells onPostExecute that the fetch failed, and it then shows the
			// default fetch error.
			return null;
		}
	}

	@Override
	protected void onPostExecute(HttpRequestResponse answer)
	{
		if (answer == null)
		{
			ActionLauncher.showError(activity, activity.getString(R.string.err_fetch_default), null);
			return;
		}
		ApiResult status = new ApiResult(answer.getObject("StatusInfo"));
		if (!status.success)
		{
			ActionLauncher.showError(activity, status.message, status);
			return;
		}
		for (HttpRequestResponse place : answer.getList("Places"))
		{
			// Coordinates arrive as strings. A non-numeric value throws NumberFormatException and
			// stops the remaining places.
			addMark(place.getString("Title"), Double.parseDouble(place.getString("Latitude")), Double.parseDouble(place.getString("Longitude")));
		}
	}
}
