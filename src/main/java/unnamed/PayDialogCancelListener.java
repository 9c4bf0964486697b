/*
 * A dialog button listener that only dismisses the dialog; the PayListTask passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class PayDialogCancelListener implements DialogInterface.OnClickListener
{
	PayDialogCancelListener(PayListTask owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
