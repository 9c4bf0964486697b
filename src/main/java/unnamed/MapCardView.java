/*
 * Inflates the map card layout into itself and gives the activity its logo, name, email, QQ, phone
 * and phone-bar views, then calls loadCard. All six views are registered before loadCard runs. The
 * name is read from the view with id title.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.MapCardActivity;
import cn.ralrotra.client3368379.R;

public final class MapCardView extends LinearLayout {
  public MapCardView(MapCardActivity mapCardActivity, Context context) {
    super(context);
    inflate(context, R.layout.mapcard, this);
    MapCardActivity.setLogo(mapCardActivity, (ImageView)findViewById(R.id.card_logo));
    MapCardActivity.setName(mapCardActivity, (TextView)findViewById(R.id.title));
    MapCardActivity.setEmail(mapCardActivity, (TextView)findViewById(R.id.card_email));
    MapCardActivity.setQQ(mapCardActivity, (TextView)findViewById(R.id.card_qq));
    MapCardActivity.setPhone(mapCardActivity, (TextView)findViewById(R.id.card_phone));
    MapCardActivity.setPhoneBar(mapCardActivity, (RelativeLayout)findViewById(R.id.card_phone_bar));
    MapCardActivity.loadCard(mapCardActivity);
  }
}
