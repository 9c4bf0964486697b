/*
 * Removes one album photo when its cell is tapped. If the photo came from the picker, it is also
 * unchecked there. The listener then updates the count and redraws the grid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopAlbumView;

final class RemovePhotoClickListener
	implements View.OnClickListener {

	RemovePhotoClickListener(AlbumPhotoAdapter adapter, int position) {
	    this.adapter = adapter;
	    this.position = position;
	}

	@Override
	public final void onClick(View v) {
	    AlbumPhoto photo = (AlbumPhoto)WeShopAlbumView.getPhotos(this.adapter.album).get(this.position);
	    if (photo.kind == 1) {
	        // uncheck the matching entry in the picker
	        for (int i = 0; i < WeShopAlbumView.getPicker(this.adapter.album).urls.size(); i++) {
	            // The picker URL is converted to a string before comparing, and every matching
	            // entry is unchecked, not just the first.
	            if ((WeShopAlbumView.getPicker(this.adapter.album).urls.get(i) + "").equals(photo.url)) {
	                WeShopAlbumView.getPicker(this.adapter.album).checked.set(i, false);
	            }

	        }

	        WeShopAlbumView.getPickerAdapter(this.adapter.album).notifyDataSetChanged();
	    }
	    // Removal shifts later entries down, and notifyDataSetChanged makes getView attach
	    // listeners with the new positions. For example, 5 entries become 4, so the count and the
	    // text read "3/9".
	    WeShopAlbumView.getPhotos(this.adapter.album).remove(this.position);
	    WeShopAlbumView.setPhotoCount(this.adapter.album, this.adapter.getCount());
	    WeShopAlbumView.getCountText(this.adapter.album).setText(this.adapter.getCount() + "/9");
	    WeShopAlbumView.getAlbumAdapter(this.adapter.album).notifyDataSetChanged();
	}
	
	private AlbumPhotoAdapter adapter;
	private int position;
}
