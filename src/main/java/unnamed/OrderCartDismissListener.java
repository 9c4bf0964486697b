/*
 * Closes its dialog when the button is pressed; the cart view given to the constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.WeShopOrderCartView;

public final class OrderCartDismissListener implements DialogInterface.OnClickListener {
    public OrderCartDismissListener(WeShopOrderCartView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
