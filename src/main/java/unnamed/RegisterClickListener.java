/*
 * Opens RegActivity with isExtends set to true from the user info dialog's register button, then
 * finishes the activity that showed the dialog, so going back does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3368379.RegActivity;

final class RegisterClickListener
		implements DialogInterface.OnClickListener
{
	private UserInfoActionListener parent;

	RegisterClickListener(UserInfoActionListener userInfoActionListener)
	{
		this.parent = userInfoActionListener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		intent.setClass(this.parent.owner.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.owner.activity.startActivity(intent);
		this.parent.owner.activity.finish();
	}
}
