package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.MapCardActivity;

public final class MapCardView extends LinearLayout {
  public MapCardView(MapCardActivity paramMapCardActivity, Context paramContext) {
    super(paramContext);
    inflate(paramContext, 2130903109, this);
    MapCardActivity.setLogo(paramMapCardActivity, (ImageView)findViewById(2131362080));
    MapCardActivity.setName(paramMapCardActivity, (TextView)findViewById(2131362008));
    MapCardActivity.setEmail(paramMapCardActivity, (TextView)findViewById(2131362085));
    MapCardActivity.setQQ(paramMapCardActivity, (TextView)findViewById(2131362083));
    MapCardActivity.setPhone(paramMapCardActivity, (TextView)findViewById(2131362089));
    MapCardActivity.setPhoneBar(paramMapCardActivity, (RelativeLayout)findViewById(2131362087));
    MapCardActivity.loadCard(paramMapCardActivity);
  }
}
