/*
 * Handles the retry button of the person detail error dialog. It reruns the load task on a new
 * thread and shows the progress dialog, which the task dismisses when it ends.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener
	implements android.content.DialogInterface.OnClickListener {

	PersonDetailErrorRetryListener(PersonDetailErrorDialogTask task) {
	    this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	    Thread hThread = new Thread(PersonDetailPageView.getLoadTask(this.task.task.view));
	    hThread.start();
	    PersonDetailPageView.getProgressDialog(this.task.task.view).show();
	}
	
	private PersonDetailErrorDialogTask task;
}
