package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;

/**
 * The orders are not paid yet: the check's dialog closes, the user is told so and is asked again
 * on coming back.
 */
final class PayFailureRunnable implements Runnable
{
	private PayCheckTask owner;

	PayFailureRunnable(PayCheckTask owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		owner.dialog.dismiss();
		Toast.makeText(owner.owner.activity, R.string.pay_not_confirmed, Toast.LENGTH_SHORT).show();
		WeShopPayActivity.setPayStarted(owner.owner.activity, true);
	}
}
