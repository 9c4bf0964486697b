/*
 * Handles the OK button of the person detail error dialog. It follows the error task back to the
 * page view and finishes the hosting activity, which leaves the page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.PersonDetailPageView;

final class PersonDetailErrorExitListener
	implements android.content.DialogInterface.OnClickListener {

	PersonDetailErrorExitListener(PersonDetailErrorDialogTask task) {
	    this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	    PersonDetailPageView.getActivity(this.task.task.view).finish();
	}
	
	private PersonDetailErrorDialogTask task;
}
