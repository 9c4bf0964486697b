package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.WeShopPayActivity;

final class WeShopPayCancelListener implements DialogInterface.OnClickListener
{
	private WeShopPayConfirmListener owner;

	WeShopPayCancelListener(WeShopPayConfirmListener paramWeShopPayConfirmListener)
	{
		this.owner = paramWeShopPayConfirmListener;
	}

	/**
	 * Confirmed leave: returns result 1, opens BaseActivity with action 200003, buyok false and
	 * the order's toUID, then finishes this screen.
	 */
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		this.owner.activity.setResult(1);
		Intent localIntent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 200003;
		localIntent.putExtra("buyok", false);
		localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
		localIntent.putExtra("ActionItem", localActionItem);
		this.owner.activity.startActivityForResult(localIntent, 60234);
		this.owner.activity.finish();
	}
}
