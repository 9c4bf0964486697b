/*
 * Background task that gets an icon image from the first URL given, caches it in app-private files
 * and then puts it into an ImageView on the UI thread. On success it may attach a click that
 * launches the first item of items, and it marks the activity through setExitRequested. In every
 * case it counts down the activity's shared load latch, so anything waiting on that latch is
 * released even when loading failed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3368379.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    /**
     * Read by IconClickListener, which only ever launches the first element.
     */
    ArrayList items;

    protected final Object doInBackground(Object[] objArr) {
        // Only the first of the passed strings is used, as the icon URL.
        return loadIcon((String[]) objArr);
    }

    public IconLoadTask(HtmlModeActivity htmlModeActivity, Context context, ImageView imageView, ArrayList arrayList) {
        this.activity = htmlModeActivity;
        this.context = context;
        this.imageView = imageView;
        this.items = arrayList;
    }

    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap from a failed load leaves the image view and its click untouched.
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            // The icon is made clickable only when the display type is 0.
            if (this.activity.advInfo.displayType == 0) {
                this.imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setExitRequested(this.activity, true);
        }
        // Runs whether or not a bitmap came back, so the latch drops by one for each task that
        // finishes.
        HtmlModeActivity.getLoadLatch().countDown();
    }

    // Loads the icon from the local cache, or downloads it scaled to 60% of the screen width and caches it
    private Bitmap loadIcon(String... urls) {
        Bitmap bitmap = null;
        try {
            String url = urls[0];
            // The cache name depends only on the URL's hash, so a cached file is decoded as
            // stored, without rescaling for the current screen.
            String fileName = "ZHUI_ICONCACHE_" + DisplayUtil.hash(url) + ".png";
            if (this.activity.getFileStreamPath(fileName).exists()) {
                bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
            } else {
                Bitmap source = HttpClient.fetchBitmap(this.context, url);
                int height = source.getHeight();
                int width = source.getWidth();
                // e.g. a 1080-pixel-wide display gives 648; a 400×200 source then becomes 648×324,
                // keeping the aspect ratio with integer division.
                int scaledWidth = (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                bitmap = Bitmap.createScaledBitmap(source, scaledWidth, (height * scaledWidth) / width, true);
                source.recycle();
                // The scaled bitmap, not the source, is written, so later loads from the cache
                // skip scaling.
                FileOutputStream stream = this.activity.openFileOutput(fileName, 0);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.close();
            }
        } catch (Exception e) {
            // Exceptions are only printed. If the failure comes after scaling, for example while
            // writing the file, the scaled bitmap is still returned.
            e.printStackTrace();
        }
        return bitmap;
    }
}
