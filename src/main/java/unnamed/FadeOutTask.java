/*
 * Runnable that hides the HTML mode activity's root layout, starting a one-second alpha animation
 * on it from fully opaque to fully transparent.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3368379.HtmlModeActivity;

public final class FadeOutTask implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutTask(HtmlModeActivity htmlModeActivity) {
        this.activity = htmlModeActivity;
    }

    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        HtmlModeActivity.getRootLayout(this.activity).startAnimation(alphaAnimation);
        // The layout is set GONE right after the animation starts, without waiting for it to
        // finish.
        HtmlModeActivity.getRootLayout(this.activity).setVisibility(View.GONE);
    }
}
