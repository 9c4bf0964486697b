/*
 * Loads the splash icon off the main thread and shows it. doInBackground takes the first URL,
 * decodes it from an app-private cache file named by its hash, or fetches it, scales it and writes
 * that file. onPostExecute then sets a non-null bitmap on the image view, adds a click listener
 * when the splash's click mode is 0, and marks the icon loaded on the activity. The latch from
 * main is counted down whether or not a bitmap came back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3368379.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class SplashIconLoadTask extends AsyncTask
{
  final main activity;
  private Context context;
  ArrayList items;
  private ImageView imageView;

  protected final Object doInBackground(Object[] params)
  {
    return loadIcon((String[])params);
  }

  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null)
    {
      this.imageView.setImageBitmap(bitmap);
      if (main.getContent(this.activity).splash.clickMode == 0)
        this.imageView.setOnClickListener(new SplashIconClickListener(this));
      main.setIconLoaded(this.activity, true);
    }
    main.getLatch().countDown();
  }

  public SplashIconLoadTask(main activity, Context context, ImageView imageView, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.imageView = imageView;
    this.items = items;
  }

  // loads the icon from the local cache, or downloads, scales and caches it
  private Bitmap loadIcon(String[] urls)
  {
    Bitmap bitmap = null;
    try
    {
      String url = urls[0];
      String cacheName = "ZHUI_ICONCACHE_" + DisplayUtil.hash(url) + ".png";
      if (this.activity.getFileStreamPath(cacheName).exists())
      {
        bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheName).getAbsolutePath());
      }
      else
      {
        Bitmap source = HttpClient.fetchBitmap(this.context, url);
        // The width is 60% of the display width, and the height keeps the source's aspect ratio in
        // integer math: a 1080-wide display and a 400x200 source give 648x324.
        int width = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        bitmap = Bitmap.createScaledBitmap(source, width, source.getHeight() * width / source.getWidth(), true);
        source.recycle();
        FileOutputStream out = this.activity.openFileOutput(cacheName, 0);
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        out.close();
      }
    }
    catch (Exception e)
    {
      // Any failure leaves bitmap null, or still holding the scaled image if only the cache write
      // failed; onPostExecute treats null as no icon.
      e.printStackTrace();
    }
    return bitmap;
  }
}
