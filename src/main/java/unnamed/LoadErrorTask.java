/*
 * Run on the UI thread, it shows a non-cancelable alert that joins the default fetch error with
 * the exception's message, and the task itself handles both buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ContentShowView;

/**
 * A content load that failed: retry, or close the screen.
 */
public final class LoadErrorTask implements Runnable, DialogInterface.OnClickListener
{
	private ContentShowView view;

	private Exception error;

	public LoadErrorTask(LoadContentTask task, Exception error)
	{
		this.view = task.view;
		this.error = error;
	}

	public final void run()
	{
		new AlertDialog.Builder(view.context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(view.context.getString(R.string.err_fetch_default) + "\n" + error.getMessage()).setPositiveButton(R.string.label_retry, this).setNegativeButton(R.string.label_close, this).setCancelable(false).show();
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Retry shows the view's progress dialog again and reruns its loadContent on a new thread.
		// Any other button, the close one here, finishes the activity.
		if (which == DialogInterface.BUTTON_POSITIVE)
		{
			view.progressDialog.show();
			new Thread(view.loadContent).start();
		}
		else
		{
			view.context.finish();
		}
	}
}
