/*
 * Gallery adapter that shows one picture for each URL in the given array. Each row inflates
 * album_item once and caches its ImageView in the view's tag. The image is sized to the activity's
 * imageWidth and imageHeight, and the resolved URL goes to the activity's imageLoader with
 * defaultImage as the placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3368379.AlbumActivity;
import cn.ralrotra.client3368379.R;

public final class AlbumAdapter extends BaseAdapter {
   private String[] pictures;
   private Context context;
   private LayoutInflater inflater;
   /**
    * Holds the image view of the row last bound by getView; it is reused across calls, so it is
    * only meaningful within one getView call.
    */
   private ImageView imageView;
   private AlbumActivity activity;

   public AlbumAdapter(AlbumActivity activity, Context context, String[] pictures) {
      this.activity = activity;
      this.context = context;
      this.pictures = pictures;
      // "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE.
      this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
   }

   public final int getCount() {
      return this.pictures.length;
   }

   public final Object getItem(int position) {
      return this.pictures;
   }

   public final long getItemId(int position) {
      return 0L;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      String picture = this.pictures[position];
      // For an empty URL nothing is loaded: the recycled view is returned unchanged, or a fresh
      // one without a picture when there is none.
      if (!picture.equals("")) {
         // Only views built by the branch below carry a tag. A recycled view from the empty-URL
         // branch has no tag, so it is inflated afresh.
         if (convertView != null && convertView.getTag() != null) {
            this.imageView = (ImageView)convertView.getTag();
         } else {
            convertView = this.inflater.inflate(R.layout.album_item, (ViewGroup)null);
            this.imageView = (ImageView)convertView.findViewById(R.id.album_image);
            convertView.setTag(this.imageView);
         }

         // The layout params are set before loading, so the view has the same size the loader is
         // asked to fit.
         this.imageView.getLayoutParams().width = this.activity.imageWidth;
         this.imageView.getLayoutParams().height = this.activity.imageHeight;
         this.activity.imageLoader.loadImage(this.context, ApiClient.resolveImageUrl(this.context, picture, this.activity.imageWidth, this.activity.imageHeight), this.imageView, this.activity.defaultImage, this.activity.imageWidth, this.activity.imageHeight, null, 0);
      } else if (convertView == null) {
         convertView = this.inflater.inflate(R.layout.album_item, (ViewGroup)null);
      }

      return convertView;
   }
}
