/*
 * Forwards a click to the activity's item selection, passing the position fixed at construction
 * and true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.BaseActivity;

public final class ActivityButtonClickListener implements View.OnClickListener {
  private BaseActivity activity;
  
  private int index;
  
public void onClick(View paramView) {
 this.activity.selectItem(this.index, true);
}
  
  public ActivityButtonClickListener(BaseActivity paramBaseActivity, int paramInt) {
    this.activity = paramBaseActivity;
    this.index = paramInt;
  }
}
