/*
 * Each click starts a new SubmitTask built from the image viewer and its current source ID.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.ImageViewerActivity;

final class ItemClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    ItemClickListener(ItemAdapter itemAdapter) {
        this.adapter = itemAdapter;
    }

    public final void onClick(View view) {
        new SubmitTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
    }
}
