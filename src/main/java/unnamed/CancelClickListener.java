/*
 * Dialog button listener that only dismisses the dialog; the constructor keeps nothing of its
 * argument.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
	CancelClickListener(UserInfoActionListener parent)
	{
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
