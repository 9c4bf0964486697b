/*
 * Dialog button handler that ignores which button fired and exits the whole app through the
 * application instance.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.MyApplication;

final class LoadErrorExitListener implements DialogInterface.OnClickListener
{
	LoadErrorExitListener(LoadErrorDialogRunnable parent)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		MyApplication.instance.exitApp();
	}
}
