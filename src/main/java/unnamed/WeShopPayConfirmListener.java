/*
 * Asks for confirmation before leaving the pay screen; the positive button runs
 * WeShopPayCancelListener, and the negative button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;

public final class WeShopPayConfirmListener implements View.OnClickListener
{
	final WeShopPayActivity activity;

	public WeShopPayConfirmListener(WeShopPayActivity weShopPayActivity)
	{
		this.activity = weShopPayActivity;
	}

	@Override
	public final void onClick(View view)
	{
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(R.string.pay_leave_message).setPositiveButton(R.string.label_download, new WeShopPayCancelListener(this)).setNegativeButton(R.string.label_cancel, null).show();
	}
}
