/*
 * Receives activity results for the order detail page. For request code 60234 it hands the result
 * code to a new thread running OrderDetailStartTask.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3368379.view.WeShopOrderDetailPage;

public final class OrderDetailResultListener implements ActivityResultListener {

    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(final WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Only answers to request 60234 are acted on; every other request is ignored.
        if (requestCode == 60234) {
            // The result code is passed on unchecked; the start task decides whether to reload.
            new Thread(new OrderDetailStartTask(this, resultCode)).start();
        }

    }
}
