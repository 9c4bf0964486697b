/*
 * Dialog button listener whose onClick does nothing; the login view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.WeShopLoginView;

public final class EmptyDialogClickListener implements
		android.content.DialogInterface.OnClickListener {

	public EmptyDialogClickListener(WeShopLoginView view) {
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
