/*
 * Dismisses the overlay as soon as it is touched: it cancels the pending hide callback on the
 * shared handler, hides the overlay at once and consumes the touch by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.main;

public final class BannerTouchListener
  implements View.OnTouchListener
{
  private main activity;

  public BannerTouchListener(main parammain)
  {
    this.activity = parammain;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    main.getHandler().removeCallbacks(main.getHideOverlayRunnable(this.activity));
    main.getOverlayView(this.activity).setVisibility(View.GONE);
    return true;
  }
}
