/*
 * Runs when the user confirms leaving the pay screen. It sets result 1, opens BaseActivity with
 * buyok false, the toUID value and an action of type 200003, then finishes; unlike the success
 * path it passes no ResultCode.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.WeShopPayActivity;

final class WeShopPayCancelListener implements DialogInterface.OnClickListener
{
	private WeShopPayConfirmListener owner;

	WeShopPayCancelListener(WeShopPayConfirmListener weShopPayConfirmListener)
	{
		this.owner = weShopPayConfirmListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.activity.setResult(1);
		Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.type = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
		intent.putExtra("ActionItem", item);
		this.owner.activity.startActivityForResult(intent, 60234);
		// Finishing comes after startActivityForResult here, the reverse of the order in
		// PaySuccessRunnable.
		this.owner.activity.finish();
	}
}
