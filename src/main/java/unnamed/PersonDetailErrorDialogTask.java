/*
 * Shows the person detail load-error dialog with the exception's message. PersonDetailLoadTask
 * posts it through the page view's handler. Retry reruns the load, while the OK button finishes
 * the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.PersonDetailPageView;

final class PersonDetailErrorDialogTask implements Runnable
{

	PersonDetailErrorDialogTask(PersonDetailLoadTask task, Exception error) {
	    super();
	    this.task = task;
	    this.error = error;
	}

	@Override
	public final void run() {
	    // Any exception raised while building or showing the dialog is printed instead of escaping
	    // to the handler's thread.
	    try {
	        new AlertDialog.Builder(PersonDetailPageView.getActivity(this.task.view))
	        .setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert)
	        .setMessage(this.error.getMessage())
	        .setPositiveButton(R.string.label_retry, new PersonDetailErrorRetryListener(this))
	        .setNegativeButton(R.string.label_ok, new PersonDetailErrorExitListener(this))
	        .show();
	    }catch (Exception e) {
	        e.printStackTrace();
	    }

	}
	
	final PersonDetailLoadTask task;
	private Exception error;
}
