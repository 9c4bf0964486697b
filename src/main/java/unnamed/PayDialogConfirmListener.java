/*
 * The confirm button of PayListTask's not-installed dialog; it only dismisses the dialog and keeps
 * no task.
 */
package unnamed;

import android.content.DialogInterface;

final class PayDialogConfirmListener implements DialogInterface.OnClickListener
{
	PayDialogConfirmListener(PayListTask owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
