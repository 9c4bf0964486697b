package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;

public final class TitledContentLayout extends LinearLayout {
  public View contentView;
  
  public TextView titleView;
  
  public TitledContentLayout(BaseActivity paramBaseActivity1, Context paramContext) {
    super(paramContext);
    inflate(paramContext, 2130903216, this);
    this.contentView = findViewById(2131362538);
    this.titleView = (TextView)findViewById(2131362537);
  }
}
