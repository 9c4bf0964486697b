/*
 * Dialog button listener that only dismisses its dialog; the WeShopPayActivity given to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.WeShopPayActivity;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
	
	public DialogDismissClickListener(WeShopPayActivity activity){    			
	}
		
    public final void onClick(DialogInterface dialog, int which) {
	    dialog.dismiss();
	}
}
