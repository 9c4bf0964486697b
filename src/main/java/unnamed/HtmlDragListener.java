/*
 * Touch listener that lets the user drag its view vertically in HTML mode, moving the home button
 * along with it. A tap without a drag brings the bottom bar back and hides the home and close
 * buttons. State lives on the activity: the last raw Y through setScreenWidth, a moved flag
 * through setErrorShown and a press flag through setLoaded. It never consumes an event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.HtmlModeActivity;

final class HtmlDragListener implements View.OnTouchListener {
    private HtmlModeInitializer outer;

    HtmlDragListener(HtmlModeInitializer htmlModeInitializer) {
        this.outer = htmlModeInitializer;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int top;
        int bottom;
        switch (motionEvent.getAction()) {
            // DOWN records the raw Y as the drag origin, clears the moved flag and marks a press
            // as active.
            case 0:
                HtmlModeActivity.setScreenWidth(this.outer.owner.activity, (int) motionEvent.getRawY());
                HtmlModeActivity.setErrorShown(this.outer.owner.activity, false);
                HtmlModeActivity.setLoaded(this.outer.owner.activity, true);
                break;
            case 1:
                // UP with no drag since DOWN counts as a tap; the bar and buttons change only if
                // the bar is not already visible.
                if (!HtmlModeActivity.isErrorShown(this.outer.owner.activity) && HtmlModeActivity.getBottomBar(this.outer.owner.activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getBottomBar(this.outer.owner.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getHomeButton(this.outer.owner.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getCloseButton(this.outer.owner.activity).setVisibility(View.GONE);
                }
                HtmlModeActivity.setLoaded(this.outer.owner.activity, false);
                break;
            case 2:
                // MOVE offset is the raw Y change since the last recorded point; e.g. last Y 400
                // and now 430 give 30, so top and bottom both shift down 30.
                int rawY = ((int) motionEvent.getRawY()) - HtmlModeActivity.getScreenWidth(this.outer.owner.activity);
                top = view.getTop() + rawY;
                bottom = rawY + view.getBottom();
                // Moves of 5 pixels or less on both edges are skipped and do not update the
                // recorded Y, so small steps add up until they pass the threshold.
                if (HtmlModeActivity.isLoaded(this.outer.owner.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    // Clamp at the top edge while keeping the view's height.
                    if (top < 0) {
                        top = 0;
                        bottom = 0 + view.getHeight();
                    }
                    // Clamp at the content height; e.g. height 100, content height 800 and bottom
                    // 850 give bottom 800 and top 700.
                    if (bottom > HtmlModeActivity.getContentHeight(this.outer.owner.activity)) {
                        bottom = HtmlModeActivity.getContentHeight(this.outer.owner.activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(view.getLeft(), top, view.getRight(), bottom);
                    HtmlModeActivity.getHomeButton(this.outer.owner.activity).layout(HtmlModeActivity.getHomeButton(this.outer.owner.activity).getLeft(), top, HtmlModeActivity.getHomeButton(this.outer.owner.activity).getRight(), bottom);
                    // The new Y makes the next MOVE relative to this point, and the moved flag
                    // stops the coming UP from counting as a tap.
                    HtmlModeActivity.setScreenWidth(this.outer.owner.activity, (int) motionEvent.getRawY());
                    HtmlModeActivity.setErrorShown(this.outer.owner.activity, true);
                    break;
                }
        }
        return false;
    }
}
