/*
 * A dialog button listener that only dismisses the dialog; the JsAlertChromeClient argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

final class JsAlertOkListener implements DialogInterface.OnClickListener
{
	JsAlertOkListener(JsAlertChromeClient client)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
