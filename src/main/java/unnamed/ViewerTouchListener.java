/*
 * Reports every touch on its view to the image viewer's menuController through onTouched. It never
 * consumes the event, so the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerTouchListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.menuController.onTouched();
        return false;
    }
}
