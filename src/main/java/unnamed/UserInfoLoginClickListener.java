/*
 * A dialog button handler that starts LoginActivity from the parent's owner activity, with the
 * extra "isExtends" set to true, and then finishes that owner activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3368379.LoginActivity;

final class UserInfoLoginClickListener
		implements DialogInterface.OnClickListener
{
	private UserInfoActionListener parent;

	UserInfoLoginClickListener(UserInfoActionListener listener)
	{
		this.parent = listener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		intent.setClass(this.parent.owner.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.owner.activity.startActivity(intent);
		this.parent.owner.activity.finish();
	}
}
