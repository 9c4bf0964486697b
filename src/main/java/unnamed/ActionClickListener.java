/*
 * Toggles the image viewer's menu through its menuController each time the bound view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.ImageViewerActivity;

public final class ActionClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ActionClickListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    public final void onClick(View view) {
        this.activity.menuController.toggle();
    }
}
