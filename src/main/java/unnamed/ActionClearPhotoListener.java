/*
 * Removes the taken photo by clearing the image Uri and the bitmap in the image holder. It then
 * hides the holder's delete button, since there is nothing left to delete.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3368379.view.ActionView;

public final class ActionClearPhotoListener implements View.OnClickListener {
	
	/**
	 * {@link ActionView} - Clase padre.
	 */
	private ActionView view;

	/**
	 * Constructor
	 * @param actionView - {@link ActionView}
	 */
	public ActionClearPhotoListener( ActionView actionView ) {
		this.view = actionView;
	}

	 @Override
	 public final void onClick( View clickedView ) {
		ActionView.setImageUri(this.view, (Uri) null);
		ActionView.getImageHolder(this.view).imageView.setImageBitmap(null);
		ActionView.getImageHolder(this.view).deleteButton.setVisibility(View.GONE);
	}
}
