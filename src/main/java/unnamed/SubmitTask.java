/*
 * doInBackground sends the request, where a failure becomes null. onPostExecute then shows the
 * outcome as a short toast.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3368379.ImageViewerActivity;
import cn.ralrotra.client3368379.R;

/**
 * Sends the viewed image's source id to the server and shows its answer.
 */
final class SubmitTask extends AsyncTask<Object, Object, ApiResult>
{
	private ImageViewerActivity activity;

	private String sourceId;

	SubmitTask(ImageViewerActivity activity, String sourceId)
	{
		this.activity = activity;
		this.sourceId = sourceId;
	}

	protected final ApiResult doInBackground(Object... params)
	{
		try
		{
			return ApiClient.submitImage(activity, sourceId);
		}
		catch (Exception e)
		{
			ApiClient.logError("SubmitTask", sourceId, e);
			// Null stands for any failure and is shown as the default fetch error.
			return null;
		}
	}

	protected final void onPostExecute(ApiResult result)
	{
		// A success and a refusal alike show the server's message; the result's success flag is
		// not checked.
		Toast.makeText(activity, result == null ? activity.getString(R.string.err_fetch_default) : result.message, Toast.LENGTH_SHORT).show();
	}
}
