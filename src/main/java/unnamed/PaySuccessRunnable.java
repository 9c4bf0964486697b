/*
 * Runs on the handler after a confirmed payment. It dismisses the check dialog, returns result 1
 * and finishes the pay screen, then opens BaseActivity with buyok true, the toUID value, an action
 * of type 200003 and the dialog listener's position as ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable
{
	private PayCheckTask owner;

	PaySuccessRunnable(PayCheckTask payCheckTask)
	{
		this.owner = payCheckTask;
	}

	public final void run()
	{
		this.owner.dialog.dismiss();
		this.owner.owner.activity.setResult(1);
		this.owner.owner.activity.finish();
		Intent intent = new Intent(this.owner.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.type = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.owner.activity));
		intent.putExtra("ActionItem", item);
		intent.putExtra("ResultCode", this.owner.owner.position);
		this.owner.owner.activity.startActivityForResult(intent, 60234);
	}
}
