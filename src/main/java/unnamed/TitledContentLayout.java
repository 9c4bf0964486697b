/*
 * Inflates a titled-content layout into itself and exposes its title text view and content view as
 * public fields for callers to fill; the activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;

public final class TitledContentLayout extends LinearLayout {
  public View contentView;
  
  public TextView titleView;
  
  public TitledContentLayout(BaseActivity activity, Context context) {
    super(context);
    inflate(context, R.layout.titled_content, this);
    this.contentView = findViewById(R.id.titled_content);
    this.titleView = (TextView)findViewById(R.id.titled_title);
  }
}
