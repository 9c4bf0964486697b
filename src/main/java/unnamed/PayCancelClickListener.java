/*
 * A dialog button listener that only dismisses the dialog; the PayOrderTask it is given is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

final class PayCancelClickListener implements DialogInterface.OnClickListener
{
	PayCancelClickListener(PayOrderTask owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
