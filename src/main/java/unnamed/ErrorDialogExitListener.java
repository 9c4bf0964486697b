/*
 * Handles the exit button of the module page load-error dialog. It follows the error task back to
 * its load task and page view, then finishes the hosting activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.ModulePageView;

final class ErrorDialogExitListener
	implements android.content.DialogInterface.OnClickListener {

	ErrorDialogExitListener(ModulePageErrorDialogTask task) {
	    this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	    ModulePageView.getActivity(this.task.task.view).finish();
	}
	
	private ModulePageErrorDialogTask task;
}
