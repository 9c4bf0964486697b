/*
 * Fills the map card screen from the activity's card info. It loads the logo image at the
 * activity's image size and sets the name, email, QQ and phone text views. It makes the phone bar
 * open the dialer and uses the name as the header title. Because it sets view contents, it has to
 * run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3368379.MapCardActivity;

public final class MapCardRunnable implements Runnable {
  final MapCardActivity activity;
  
public void run() {
 // The same width and height are passed both to build the image URL and to the loader.
 this.activity.imageLoader.loadImage(this.activity, ApiClient.resolveImageUrl(this.activity, MapCardActivity.getCardInfo(this.activity).imageUrl, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)), MapCardActivity.getLogoView(this.activity), this.activity.defaultImage, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity), null, 0);
 MapCardActivity.getNameView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).name);
 MapCardActivity.getEmailView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).email);
 MapCardActivity.getQqView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).qq);
 MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).phone);
 MapCardActivity.getPhoneBar(this.activity).setOnClickListener(new MapCardDialClickListener(this));
 this.activity.setHeaderTitle(MapCardActivity.getCardInfo(this.activity).name, (String)null);
}
  
  public MapCardRunnable(MapCardActivity mapCardActivity) {
    this.activity = mapCardActivity;
  }
}
