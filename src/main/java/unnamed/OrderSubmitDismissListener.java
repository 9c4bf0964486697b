/*
 * Dialog button handler that dismisses the dialog it was pressed on; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.WeShopOrderSubmitView;

public final class OrderSubmitDismissListener implements DialogInterface.OnClickListener {

    public OrderSubmitDismissListener(WeShopOrderSubmitView view) {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}
