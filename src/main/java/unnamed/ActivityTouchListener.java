/*
 * Touch callback bound to one BaseActivity that hides its overlay on every reported touch,
 * whatever the event's action or position.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3368379.BaseActivity;

public final class ActivityTouchListener implements TouchCallback {
   private BaseActivity activity;

   public ActivityTouchListener(BaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTouch(MotionEvent event) {
      this.activity.hideOverlay();
   }
}
