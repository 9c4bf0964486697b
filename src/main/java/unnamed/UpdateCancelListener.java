package unnamed;

import android.content.DialogInterface;

/**
 * Closes the notice without storing it, so it comes again on the next start.
 */
final class UpdateCancelListener implements DialogInterface.OnClickListener
{
	UpdateCancelListener(UpdateDialogRunnable parent)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
