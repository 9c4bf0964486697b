/*
 * Shows the module page load-error dialog with the exception's message and offers retry and exit.
 * ModulePageLoadTask posts it through the view's error handler. The two button listeners reach the
 * page view through the task field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ModulePageView;

final class ModulePageErrorDialogTask implements Runnable{

	ModulePageErrorDialogTask(ModulePageLoadTask task, Exception e) {
	    this.task = task;
	    this.error = e;
	}

	@Override
	public final void run() {
	    new AlertDialog.Builder(ModulePageView.getActivity(this.task.view)).setIcon(R.drawable.alert_dialog_icon)
	            .setTitle(R.string.title_alert).setMessage(this.error.getMessage()).
	            setPositiveButton(R.string.label_retry, new ErrorDialogRetryListener(this))
	            .setNegativeButton(R.string.label_exit, new ErrorDialogExitListener(this)).show();
	}
	
	final ModulePageLoadTask task;
	private Exception error;
}
