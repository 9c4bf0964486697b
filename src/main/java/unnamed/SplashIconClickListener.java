/*
 * When the splash icon is clicked, launches the first action item loaded by SplashIconLoadTask,
 * then cancels the pending overlay hide and hides the overlay at once. With no items, the click
 * does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.main;

final class SplashIconClickListener
  implements View.OnClickListener
{
  private SplashIconLoadTask parent;

  SplashIconClickListener(SplashIconLoadTask task)
  {
    this.parent = task;
  }

  public final void onClick(View paramView)
  {
    if (this.parent.items.size() > 0)
    {
      ActionLauncher.launch(this.parent.activity, (ActionItem)this.parent.items.get(0), null);
      main.getHandler().removeCallbacks(main.getHideOverlayRunnable(this.parent.activity));
      main.getOverlayView(this.parent.activity).setVisibility(View.GONE);
    }
  }
}
