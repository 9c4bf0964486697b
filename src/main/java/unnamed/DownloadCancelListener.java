/*
 * Dialog button listener that only dismisses the dialog; its owner argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener
{
	DownloadCancelListener(Object owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
