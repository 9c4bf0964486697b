package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.ImageViewDialogActivity;
import cn.ralrotra.client3368379.ImageViewerActivity;

/**
 * Switches from the image dialog to the full image viewer. It passes the dialog's source ID as the
 * SourceID extra and starts ImageViewerActivity, then finishes the dialog activity so it is not
 * left behind the viewer.
 */
public final class OpenViewerClickListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public OpenViewerClickListener(ImageViewDialogActivity imageViewDialogActivity) {
        this.activity = imageViewDialogActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
