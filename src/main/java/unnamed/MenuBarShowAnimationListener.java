/*
 * Mirrors the hide listener for the show animation. It sets the animating flag at the start, then
 * records the bar as shown and clears the flag when it ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3368379.view.BaseMenuBar;

public final class MenuBarShowAnimationListener  implements
		Animation.AnimationListener {

	public MenuBarShowAnimationListener(BaseMenuBar bar)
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
		BaseMenuBar.setShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
