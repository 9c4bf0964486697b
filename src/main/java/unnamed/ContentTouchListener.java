/*
 * On any touch, calls the activity's onContentTouched and returns false, so the touched view still
 * handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.BaseActivity;

public final class ContentTouchListener implements View.OnTouchListener {
  private BaseActivity activity;
  
public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
 this.activity.onContentTouched();
 return false;
}
  
  public ContentTouchListener(BaseActivity paramBaseActivity) {
    this.activity = paramBaseActivity;
  }
}
