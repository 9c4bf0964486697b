/*
 * An AsyncTask that downloads the resolved image URL in the background and sets it as the view's
 * background back on the UI thread. A failed download prints its stack trace and returns null,
 * which leaves the background as it was. The parameters given to execute are ignored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads an image and makes it the view's background.
 */
public final class ImageFetchTask extends AsyncTask<Object, Void, Bitmap>
{
	private Context context;

	private View view;

	private String url;

	public ImageFetchTask(Context context, View view, String url)
	{
		this.context = context;
		this.view = view;
		this.url = url;
	}

	protected final Bitmap doInBackground(Object... params)
	{
		try
		{
			return HttpClient.fetchBitmap(context, ApiClient.resolveImageUrl(context, url, 0, 0));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	protected final void onPostExecute(Bitmap bitmap)
	{
		if (bitmap != null)
		{
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}
}
