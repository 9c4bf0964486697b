package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3368379.LoginActivity;

final class LoginClickListener2
		implements DialogInterface.OnClickListener
{
	private UserInfoActionListener parent;

	LoginClickListener2(UserInfoActionListener paramUserInfoActionListener)
	{
		this.parent = paramUserInfoActionListener;
	}

	/**
	 * Opens login with isExtends set, then finishes this screen so Back from login does not come
	 * back here.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.parent.owner.activity, LoginActivity.class);
		localIntent.putExtra("isExtends", true);
		this.parent.owner.activity.startActivity(localIntent);
		this.parent.owner.activity.finish();
	}
}
