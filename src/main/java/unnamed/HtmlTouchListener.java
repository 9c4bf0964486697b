/*
 * Touch listener that both drags and taps. A drag moves its view vertically within the content
 * height and moves the close button with it. A tap without a drag goes back in the web view
 * history or, with no history left, asks whether to exit. It shares the last raw Y, the moved flag
 * and the press flag with the activity through the same accessors HtmlDragListener uses.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.HtmlModeActivity;
import cn.ralrotra.client3368379.R;

final class HtmlTouchListener implements View.OnTouchListener {
    /**
     * Not private, because ExitClickListener reaches the activity through this field.
     */
    final HtmlModeInitializer outer;

    HtmlTouchListener(HtmlModeInitializer htmlModeInitializer) {
        this.outer = htmlModeInitializer;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int top;
        int bottom;
        boolean z = false;
        switch (motionEvent.getAction()) {
            case 0:
                // DOWN records the drag origin, marks a press as active and clears the moved flag.
                HtmlModeActivity.setScreenWidth(this.outer.owner.activity, (int) motionEvent.getRawY());
                HtmlModeActivity.setLoaded(this.outer.owner.activity, true);
                HtmlModeActivity.setErrorShown(this.outer.owner.activity, false);
                break;
            case 1:
                // UP is consumed, so that the home button's click does not ask a second time.
                z = true;
                // Only a tap acts; if a drag moved the view, UP just clears the press flag below.
                if (!HtmlModeActivity.isErrorShown(this.outer.owner.activity)) {
                    if (this.outer.owner.activity.webView.canGoBack()) {
                        this.outer.owner.activity.webView.goBack();
                    } else {
                        // The positive button runs ExitClickListener, which ends the whole
                        // process; the negative button gets DownloadCancelListener.
                        new AlertDialog.Builder(this.outer.owner.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(R.string.alert_text_exit).setPositiveButton(R.string.label_download, new ExitClickListener(this)).setNegativeButton(R.string.label_cancel, new DownloadCancelListener(this)).show();
                    }
                    // A tap breaks here, so the press flag stays as it was until the next DOWN
                    // sets it again.
                    break;
                }
                HtmlModeActivity.setLoaded(this.outer.owner.activity, false);
                break;
            case 2:
                // MOVE offset is the raw Y change since the last recorded point; e.g. last Y 500
                // and now 470 give -30, moving the view up 30.
                int rawY = ((int) motionEvent.getRawY()) - HtmlModeActivity.getScreenWidth(this.outer.owner.activity);
                top = view.getTop() + rawY;
                bottom = rawY + view.getBottom();
                // Only treat it as a drag once the view moved more than 5 pixels
                if (HtmlModeActivity.isLoaded(this.outer.owner.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    // Clamp at the top edge while keeping the view's height.
                    if (top < 0) {
                        top = 0;
                        bottom = 0 + view.getHeight();
                    }
                    // Clamp at the content height; e.g. height 120, content height 900 and bottom
                    // 950 give bottom 900 and top 780.
                    if (bottom > HtmlModeActivity.getContentHeight(this.outer.owner.activity)) {
                        bottom = HtmlModeActivity.getContentHeight(this.outer.owner.activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(view.getLeft(), top, view.getRight(), bottom);
                    HtmlModeActivity.getCloseButton(this.outer.owner.activity).layout(HtmlModeActivity.getCloseButton(this.outer.owner.activity).getLeft(), top, HtmlModeActivity.getCloseButton(this.outer.owner.activity).getRight(), bottom);
                    // The new Y makes the next MOVE relative to this point; the moved flag makes
                    // the coming UP skip the back or exit step.
                    HtmlModeActivity.setScreenWidth(this.outer.owner.activity, (int) motionEvent.getRawY());
                    HtmlModeActivity.setErrorShown(this.outer.owner.activity, true);
                    break;
                }
        }
        // DOWN and MOVE return false, so they still reach the view's own handling.
        return z;
    }
}
