/*
 * Feeds an album's photo list to a grid or list widget, reading the list from the album view on
 * every call so that removals appear after notifyDataSetChanged. getView builds or recycles a cell
 * and loads the image for photos of kind 1. It also attaches a RemovePhotoClickListener holding
 * the cell's position, which deletes that entry and refreshes the album's adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopAlbumView;

public final class AlbumPhotoAdapter extends BaseAdapter {

	public AlbumPhotoAdapter(WeShopAlbumView album) {
	    this.album = album;
	}

	@Override
	public final Object getItem(int position) {
	    return (AlbumPhoto)WeShopAlbumView.getPhotos(this.album).get(position);
	}

	@Override
	public final int getCount() {
	    // Reports one fewer item than the photo list holds, so the last list entry never gets a
	    // cell; for example, 10 entries give 9 cells.
	    return WeShopAlbumView.getPhotos(this.album).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
	    return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
	    ImageView img = null;
	    AlbumPhoto photo = (AlbumPhoto)WeShopAlbumView.getPhotos(this.album).get(position);
	    if (photo != null) {
	        View view;
	        // A recycled view with no tag was not built here, so it is inflated afresh. The tag
	        // caches the ImageView so reuse can skip findViewById.
	        if (convertView == null || convertView.getTag() == null) {
	            view = LayoutInflater.from(WeShopAlbumView.getActivity(this.album)).inflate(
	                    R.layout.weshop_register_album_img, null);

	            img = (ImageView) view
	                    .findViewById(R.id.weshop_register_album_img);
	            view.setTag(img);
	        } else {
	            view = convertView;
	            img = (ImageView) view.getTag();
	        }

	        if (photo.kind == 1) {
	            WeShopAlbumView.getActivity(this.album).imageLoader.loadImage(WeShopAlbumView.getActivity(this.album),
	                    photo.url + "", img, null, 0, 0, null, 5);
	        }
	        view.setOnClickListener(new RemovePhotoClickListener(this, position));
	        return view;
	    }
	    // A null entry returns the recycled view unchanged, and that view may itself be null.
	    return convertView;
	}
	
	final WeShopAlbumView album;
}
