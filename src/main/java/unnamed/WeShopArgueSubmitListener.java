/*
 * Shows the activity's progress dialog on the UI thread, then runs WeShopArgueSubmitTask on a new
 * thread, which dismisses the dialog when the request ends.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.WeShopArgueActivity;

public final class WeShopArgueSubmitListener implements View.OnClickListener
{
	final WeShopArgueActivity activity;

	public WeShopArgueSubmitListener(WeShopArgueActivity weShopOrderArgueActivity)
	{
		this.activity = weShopOrderArgueActivity;
	}

	@Override
	public final void onClick(View view)
	{
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		new Thread(new WeShopArgueSubmitTask(this)).start();
	}
}
