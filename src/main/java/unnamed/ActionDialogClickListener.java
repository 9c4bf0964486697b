/*
 * Handles a choice in a dialog whose labels list the page's actions first, then a retry entry,
 * then a finish entry. For example, with 3 actions and 5 labels: index 0–2 launches that action, 3
 * shows the progress dialog and reloads on a new thread, and 4 finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {

	public ActionDialogClickListener(ActionView view, ApiResult fy, CharSequence[] charArray)
	{
		actionView = view;
		page = fy;
		labels = charArray;
	}
	private ActionView actionView;
	private ApiResult page;
	private CharSequence[] labels;
	public final void onClick(DialogInterface dialog, int which) {
		if(which<page.actions.size())
		{
			ActionLauncher.launch(ActionView.getActivity(actionView), page.actions.get(which), null);
		}else if(which==page.actions.size()&&!page.retryDisabled)
		{
			ActionView.getProgressDialog(actionView).show();
			new Thread(ActionView.getLoadRunnable(actionView)).start();
		}else if(which==labels.length-1)
			ActionView.getActivity(actionView).finish();
	}

}
