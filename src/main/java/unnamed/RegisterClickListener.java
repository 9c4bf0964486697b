package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3368379.RegActivity;

final class RegisterClickListener
		implements DialogInterface.OnClickListener
{
	private UserInfoActionListener parent;

	RegisterClickListener(UserInfoActionListener paramUserInfoActionListener)
	{
		this.parent = paramUserInfoActionListener;
	}

	/**
	 * Opens registration with isExtends set, then finishes this screen so Back from registration
	 * does not come back here.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.parent.owner.activity, RegActivity.class);
		localIntent.putExtra("isExtends", true);
		this.parent.owner.activity.startActivity(localIntent);
		this.parent.owner.activity.finish();
	}
}
