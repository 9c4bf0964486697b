/*
 * Builds the album screen's layout and wires it into AlbumActivity. It reads the picture URLs from
 * the launching intent's "piclist" extra and stores them, with the gallery and counter views, on
 * the activity. It then attaches an AlbumAdapter and an AlbumSelectionListener to the gallery.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.AlbumActivity;
import cn.ralrotra.client3368379.R;

import java.util.ArrayList;

public final class AlbumView extends RelativeLayout {
   final AlbumActivity albumActivity;

   public AlbumView(AlbumActivity activity, Context context) {
      super(context);
      this.albumActivity = activity;
      inflate(context, R.layout.album, this);
      String[] pictureUrls = activity.getIntent().getStringArrayExtra("piclist");
      // The URLs must be stored first, because the counter text and the adapter below both read
      // them back from the activity.
      AlbumActivity.setImageUrls(activity, pictureUrls);
      AlbumActivity.setGallery(activity, (Gallery)this.findViewById(R.id.album_gallery));
      AlbumActivity.setCounterView(activity, (TextView)this.findViewById(R.id.album_counter));
      AlbumActivity.getCounterView(activity).setText("1/" + AlbumActivity.getImageUrls(activity).length);
      AlbumActivity.setLoader(activity, new AlbumAdapter(activity, activity, AlbumActivity.getImageUrls(activity)));
      AlbumActivity.getGallery(activity).setSpacing(-1);
      AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getLoader(activity));
      AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectionListener(this, activity));
      activity.loadPictures((String)null, (ArrayList)null);
   }
}
