/*
 * Closes the image viewer when the bound view is clicked, by calling finish on that activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.ImageViewerActivity;

public final class CloseClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public CloseClickListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
