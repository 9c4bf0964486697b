/*
 * Marks the menu bar as animating while its hide animation runs. On the end, it records the bar as
 * hidden, then clears the animating flag.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3368379.view.BaseMenuBar;

public final class MenuBarHideAnimationListener implements
Animation.AnimationListener {

public MenuBarHideAnimationListener(BaseMenuBar bar)
{
	menuBar = bar;
}
private BaseMenuBar menuBar;
public final void onAnimationStart(Animation animation) {
	BaseMenuBar.setAnimating(menuBar, true);
}
public final void onAnimationRepeat(Animation animation) {
}
public final void onAnimationEnd(Animation animation) {
	// The shown state is updated before the animating flag drops, so a check that waits for the
	// animation to finish already sees the bar as hidden.
	BaseMenuBar.setShown(menuBar, false);
	BaseMenuBar.setAnimating(menuBar, false);
}
}
