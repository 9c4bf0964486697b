/*
 * Closes its dialog when the button is pressed; the view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.WeShopMyOrderView;

public final class MyOrderDismissListener implements DialogInterface.OnClickListener {
    public MyOrderDismissListener(WeShopMyOrderView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
