/*
 * Cancel button of the logout dialog. It only dismisses the dialog, and the parent is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener
{
	LogoutCancelListener(UserInfoActionListener parent)
	{
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
