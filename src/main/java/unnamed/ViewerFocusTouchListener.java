/*
 * Reports each touch to the image viewer's menuController, then gives the view focus on DOWN or UP
 * if it lacks it. Returning false leaves the touch for the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.menuController.onTouched();
        switch (motionEvent.getAction()) {
            case 0:
            case 1:
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
        }
        return false;
    }
}
