/*
 * Retry button of a PayOrderTask dialog. It shows a fresh wait dialog, then starts a new
 * PayOrderTask with the activity's tids and tid, in mode 2.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;

/**
 * Asks for the plug-in payment's data again.
 */
final class PayRetryClickListener implements DialogInterface.OnClickListener
{
	private PayOrderTask owner;

	PayRetryClickListener(PayOrderTask owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		WeShopPayActivity activity = owner.activity;
		// The new progress dialog is stored on the activity and replaces the one it held.
		WeShopPayActivity.setProgressDialog(activity, ProgressDialog.show(activity, "", activity.getString(R.string.paydata_wip)));
		new PayOrderTask(activity, WeShopPayActivity.getTids(activity), WeShopPayActivity.getTid(activity), activity, 2).execute();
	}
}
