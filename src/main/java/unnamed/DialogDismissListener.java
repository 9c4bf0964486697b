/*
 * Closes the dialog it was built with whenever the bound view is clicked, and does nothing else.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 优惠券对话框监听器
 * 
 *
 */
public final class DialogDismissListener implements View.OnClickListener {

	private Dialog dialog;
	
	public DialogDismissListener(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}

}
