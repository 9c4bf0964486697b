/*
 * Touch listener on a view in HTML mode. When autoHideToolbar is on, a touch hides a visible
 * bottom bar and shows the home and close buttons. DOWN and UP then give the view focus if it
 * lacks it, and the listener returns false, so the view still handles every touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.HtmlModeActivity;

final class ToolbarTouchListener implements View.OnTouchListener {
    private HtmlModeInitializer outer;

    ToolbarTouchListener(HtmlModeInitializer htmlModeInitializer) {
        this.outer = htmlModeInitializer;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // This check runs for every action, not only DOWN, but changes something only while the
        // bar is visible; a tap handled by HtmlDragListener brings the bar back.
        if (this.outer.owner.activity.webModeInfo.autoHideToolbar && HtmlModeActivity.getBottomBar(this.outer.owner.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getBottomBar(this.outer.owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getHomeButton(this.outer.owner.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getCloseButton(this.outer.owner.activity).setVisibility(View.VISIBLE);
        }
        switch (motionEvent.getAction()) {
            case 0:
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
            case 1:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
        }
        return false;
    }
}
