/*
 * Records the touch-down point on the activity, then on release finishes the activity when the
 * finger moved right more than a quarter of screenWidth and farther than it moved vertically.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3368379.AlbumActivity;

/**
 * A swipe to the right on the album's first picture closes the album.
 */
public final class AlbumTouchCallback implements TouchCallback
{
	private AlbumActivity activity;

	private boolean touchable = true;

	public AlbumTouchCallback(AlbumActivity activity)
	{
		this.activity = activity;
	}

	public void setTouchable(boolean touchable)
	{
		// When touchable is false, releases are ignored, but down points are still recorded.
		this.touchable = touchable;
	}

	public final void onTouch(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			AlbumActivity.setDownX(activity, event.getX());
			AlbumActivity.setDownY(activity, event.getY());
		}
		else if (event.getAction() == MotionEvent.ACTION_UP && touchable)
		{
			float dx = event.getX() - AlbumActivity.getDownX(activity);
			// For example, with screenWidth 1080 the threshold is 270. A release 300 to the right
			// and 100 lower finishes the activity; one 300 right and 350 lower does not.
			if (dx > activity.screenWidth / 4 && dx > Math.abs(event.getY() - AlbumActivity.getDownY(activity)))
			{
				activity.finish();
			}
		}
	}
}
