/*
 * Keeps the album screen in step with the gallery's selection. The touch layer is touchable only
 * on the first picture, and the counter shows the 1-based position over the total.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3368379.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {
   private AlbumView albumView;

   AlbumSelectionListener(AlbumView albumView, AlbumActivity activity) {
      this.albumView = albumView;
   }

   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      if (position == 0) {
         this.albumView.albumActivity.touchLayer.setTouchable(true);
      } else {
         this.albumView.albumActivity.touchLayer.setTouchable(false);
      }

      // For example, position 2 of 5 URLs gives "3/5".
      AlbumActivity.getCounterView(this.albumView.albumActivity).setText(position + 1 + "/" + AlbumActivity.getImageUrls(this.albumView.albumActivity).length);
   }

   public final void onNothingSelected(AdapterView parent) {
   }
}
