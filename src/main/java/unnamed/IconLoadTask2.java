package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3368379.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the splash icon in the background. The shared latch is always counted down, whether or not
 * a bitmap was produced.
 */
public final class IconLoadTask2 extends AsyncTask
{
  final main activity;
  private Context context;
  ArrayList items;
  private ImageView imageView;

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadIcon((String[])paramArrayOfObject);
  }

  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap = (Bitmap)paramObject;
    if (localBitmap != null)
    {
      this.imageView.setImageBitmap(localBitmap);
      // The icon becomes clickable only when the splash click mode is 0.
      if (main.getContent(this.activity).splash.clickMode == 0)
        this.imageView.setOnClickListener(new IconClickListener2(this));
      main.setIconLoaded(this.activity, true);
    }
    main.getLatch().countDown();
  }

  public IconLoadTask2(main parammain, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
  {
    this.activity = parammain;
    this.context = paramContext;
    this.imageView = paramImageView;
    this.items = paramArrayList;
  }

  // loads the icon from the local cache, or downloads, scales and caches it
  private Bitmap loadIcon(String[] paramArrayOfString)
  {
    Bitmap localBitmap = null;
    try
    {
      String str1 = paramArrayOfString[0];
      // The cache file name is keyed by a hash of the URL, so each URL is downloaded once and read
      // from file afterwards.
      String str2 = "ZHUI_ICONCACHE_" + DisplayUtil.hash(str1) + ".png";
      if (this.activity.getFileStreamPath(str2).exists())
      {
        localBitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(str2).getAbsolutePath());
      }
      else
      {
        Bitmap localBitmap1 = HttpClient.fetchBitmap(this.context, str1);
        int i = localBitmap1.getHeight();
        int j = localBitmap1.getWidth();
        // Scales to 60% of the screen width and keeps the aspect ratio. Example: a 480 px screen
        // gives 288 px, so a source 200 wide and 100 high becomes 288x144.
        int k = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        localBitmap = Bitmap.createScaledBitmap(localBitmap1, k, i * k / j, true);
        localBitmap1.recycle();
        FileOutputStream localFileOutputStream = this.activity.openFileOutput(str2, 0);
        localBitmap.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
        localFileOutputStream.close();
      }
    }
    catch (Exception localException)
    {
      // Failures return null. If only the caching step fails, the scaled bitmap is still returned.
      localException.printStackTrace();
    }
    return localBitmap;
  }
}
