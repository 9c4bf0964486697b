package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images off the UI thread, keeps them in memory and sets them on their views.
 */
public class ImageSetter
{
	private static LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);

	private static ExecutorService executor = Executors.newFixedThreadPool(2);

	private Handler handler = new Handler(Looper.getMainLooper());

	private WeakHashMap<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	public ImageSetter(Context context)
	{
	}

	/**
	 * Shows the placeholder, then the image at url, scaled to width x height when both are set. A
	 * view reused for another url meanwhile keeps the newer one.
	 */
	public void loadImage(final Context context, final String url, final ImageView view, Bitmap placeholder, final int width, final int height, String tag, int mode)
	{
		pending.put(view, url);
		final String key = url + "@" + width + "x" + height;
		Bitmap cached = cache.get(key);
		if (cached != null || placeholder != null)
		{
			view.setImageBitmap(cached != null ? cached : placeholder);
		}
		if (cached != null || url == null || url.length() == 0)
		{
			return;
		}
		executor.execute(new Runnable()
		{
			public void run()
			{
				try
				{
					Bitmap bitmap = HttpClient.fetchBitmap(context, url);
					if (width > 0 && height > 0)
					{
						bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
					}
					cache.put(key, bitmap);
					final Bitmap loaded = bitmap;
					handler.post(new Runnable()
					{
						public void run()
						{
							if (url.equals(pending.get(view)))
							{
								view.setImageBitmap(loaded);
							}
						}
					});
				}
				catch (Exception e)
				{
					ApiClient.logError("ImageSetter", url, e);
				}
			}
		});
	}
}
