/*
 * Handles the retry button of the module page load-error dialog. It shows the progress dialog
 * again and reruns the page's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.ModulePageView;

final class ErrorDialogRetryListener
	implements android.content.DialogInterface.OnClickListener {

	ErrorDialogRetryListener(ModulePageErrorDialogTask task) {
	    this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	    ModulePageView.getProgressDialog(this.task.task.view).show();
	    // The load task proceeds only when the loading flag is off, and its exception path clears
	    // that flag before posting this dialog.
	    Thread hThread = new Thread(ModulePageView.getLoadTask(this.task.task.view));
	    hThread.start();
	}
	
	private ModulePageErrorDialogTask task;
}
