/*
 * Fades the activity's overlay out over one second, from fully opaque to fully transparent, and
 * sets it to GONE right after starting the animation rather than when the animation ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3368379.main;

public final class OverlayFadeRunnable
  implements Runnable
{
  private main activity;

  public OverlayFadeRunnable(main parammain)
  {
    this.activity = parammain;
  }

  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    main.getOverlayView(this.activity).startAnimation(localAlphaAnimation);
    main.getOverlayView(this.activity).setVisibility(View.GONE);
  }
}
