/*
 * Starts a PayCheckTask on a new thread when a dialog button is pressed, passing the dialog so the
 * result runnables can dismiss it; position later goes out as ResultCode on success.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener
{
	final WeShopPayActivity activity;
	final int position;

	public PayCheckDialogListener(WeShopPayActivity weShopPayActivity, int position)
	{
		this.activity = weShopPayActivity;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int view)
	{
		new Thread(new PayCheckTask(this, dialog)).start();
	}
}
