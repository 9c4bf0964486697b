/*
 * Handles a dialog button by only closing the dialog it belongs to; the view argument and the
 * button id are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.WeShopAroundView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(WeShopAroundView weshoparoundview) {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        dialoginterface.dismiss();
    }
}
