/*
 * Loads the advert bitmap off the UI thread. It uses a PNG cached in app-private storage under a
 * name built from a hash of the URL, or else downloads, scales and caches the image. onPostExecute
 * shows the image, adds AdvertClickListener for display type 0 and marks the advert shown. It
 * counts down the load latch even when loading failed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3368379.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdvertImageLoader extends AsyncTask<String, Void, Bitmap> {

	final PhoneGap activity;
	private Context context;
	private ImageView imageView;
	/**
	 * Advert actions; AdvertClickListener launches the first entry.
	 */
	ArrayList urls;
	
	public AdvertImageLoader(PhoneGap context, Context incontext, ImageView imageview, ArrayList urls) {
		activity = context;
		this.context = incontext;
		imageView = imageview;
		this.urls = urls;
	}
		
	@Override
	protected final Bitmap doInBackground(String... params) {
		Bitmap bitmap = loadBitmap(params);
		return bitmap;
	}
	
	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (activity.advert.displayType == 0) {
				imageView.setOnClickListener(new AdvertClickListener(this));
			}
			PhoneGap.setAdvertShown(activity, true);
		}
		// Runs whether or not a bitmap was loaded, so a failed download does not leave the startup
		// thread blocked on the load latch.
		PhoneGap.loadLatch().countDown();
	}
	
	private Bitmap loadBitmap(String... params) {
		Bitmap bitmap = null;
		try{
			String url = params[0];
			// The same URL always maps to the same cache file, so later launches read it from disk
			// instead of the network.
			String filename = "ZHUI_ICONCACHE_" + DisplayUtil.hash(url) + ".png";
			if(activity.getFileStreamPath(filename).exists()){
				//本地已存在(不进行网络访问)
				bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
			}
			else{
				//本地不存在(进行网络访问)
				Bitmap drawable = HttpClient.fetchBitmap(context, url);
				
				//按比例缩放(原始宽度的60%)
				int ratio = 60;
				int bitmapHeight = drawable.getHeight();
				int bitmapWidth = drawable.getWidth();
				int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * ratio / 100;//按比例缩放(原始宽度的60%)
				// The height keeps the source aspect ratio. Example: a 480-pixel-wide screen gives
				// 288 pixels, and a 400x200 image becomes 288x144.
				int displayHeight = displayWidth * bitmapHeight / bitmapWidth;
				bitmap = Bitmap.createScaledBitmap(drawable, displayWidth, displayHeight, true);
				drawable.recycle();
				//保存图片到本地
				FileOutputStream fos = activity.openFileOutput(filename, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return bitmap;
	}
}
