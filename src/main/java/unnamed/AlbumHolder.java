/*
 * Pairs a WeShopAlbumView with one camera click listener, built once at construction. The listener
 * receives this holder so that it can reach the album view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopAlbumView;

/**
 * The album's camera button.
 */
public final class AlbumHolder
{
	public final WeShopAlbumView albumView;

	public final View.OnClickListener cameraClick;

	public AlbumHolder(WeShopAlbumView albumView)
	{
		this.albumView = albumView;
		cameraClick = new CameraCaptureClickListener(this);
	}
}
