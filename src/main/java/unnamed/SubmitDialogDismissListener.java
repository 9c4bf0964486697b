/*
 * View click handler that dismisses the dialog passed to its constructor; the view argument is not
 * kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3368379.view.WeShopOrderSubmitView;

public final class SubmitDialogDismissListener implements View.OnClickListener {
	private Dialog dialog;

    public SubmitDialogDismissListener(final WeShopOrderSubmitView view, final Dialog dialog) {
    	this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }
}
