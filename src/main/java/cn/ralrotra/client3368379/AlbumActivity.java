/*
 * Hosts a swipeable picture album inside the BaseActivity frame: onCreate replaces the base layout
 * with an AlbumView and routes every dispatched touch through an AlbumTouchCallback. The static
 * get/set pairs expose the gallery, adapter, counter label, URL list and last press coordinates to
 * classes that are handed this activity.
 */
package cn.ralrotra.client3368379;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AlbumTouchCallback;
import unnamed.AlbumView;
import unnamed.AlbumAdapter;

public class AlbumActivity extends BaseActivity {
	private Gallery gallery;
	private AlbumAdapter loader;
	/**
	 * Coordinates of the last press, read and written only through getDownX/setDownX and
	 * getDownY/setDownY.
	 */
	private float downX, downY;
	private TextView counterView;
	private String[] imageUrls;

	public AlbumTouchCallback touchLayer;

	public int imageWidth;

	public int imageHeight;

	/**
	 * Sizes the pictures to the screen and shows them.
	 */
	public void loadPictures(String url, ArrayList pictures) {
		imageWidth = screenWidth;
		imageHeight = getWindowManager().getDefaultDisplay().getHeight();
		loader.notifyDataSetChanged();
	}

	public static float getDownX(AlbumActivity activity) {
		return activity.downX;
	}

	public static float setDownX(AlbumActivity activity, float downX) {
		activity.downX = downX;
		return downX;
	}

	public static AlbumAdapter setLoader(AlbumActivity activity, AlbumAdapter loader) {
		activity.loader = loader;
		return loader;
	}

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setCounterView(AlbumActivity activity, TextView counterView) {
		activity.counterView = counterView;
		return counterView;
	}

	public static String[] setImageUrls(AlbumActivity activity, String[] imageUrls) {
		activity.imageUrls = imageUrls;
		return imageUrls;
	}

	public static float getDownY(AlbumActivity activity) {
		return activity.downY;
	}

	public static float setDownY(AlbumActivity activity, float downY) {
		activity.downY = downY;
		return downY;
	}

	public static String[] getImageUrls(AlbumActivity activity) {
		return activity.imageUrls;
	}

	public static TextView getCounterView(AlbumActivity activity) {
		return activity.counterView;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static AlbumAdapter getLoader(AlbumActivity activity) {
		return activity.loader;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			touchLayer = new AlbumTouchCallback(this);
			mainLayout.removeAllViews();
			mainLayout.addView(new AlbumView(this,this));
			mainLayout.setOnDispatchTouchEvent(touchLayer);

		}
		catch(Exception e)
		{
			// Any failure while building the screen closes the activity instead of leaving a
			// half-built album.
			this.finish();
		}
	}
}
