/*
 * Opens the phone dialer with the card's phone number filled in when clicked; the dial action only
 * shows the number and does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3368379.MapCardActivity;

final class MapCardDialClickListener implements View.OnClickListener {
  private MapCardRunnable owner;
  
public void onClick(View view) {
 Uri uri = Uri.parse("tel:" + MapCardActivity.getCardInfo(this.owner.activity).phone);
 Intent intent = new Intent("android.intent.action.DIAL", uri);
 this.owner.activity.startActivity(intent);
}
  
  MapCardDialClickListener(MapCardRunnable mapCardRunnable) {
    this.owner = mapCardRunnable;
  }
}
