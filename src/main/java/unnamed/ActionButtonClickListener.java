/*
 * Submits one action of the form when its button is clicked. It passes the view, reached through
 * the build runnable, along with the clicked view's context, the action item and the group's field
 * list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements View.OnClickListener {
	private ActionBuildRunnable runnable;
	private ActionItem item;
	private ArrayList fields;

	ActionButtonClickListener(ActionBuildRunnable runnable, ActionItem item,
			ArrayList fields) {
		this.runnable = runnable;
		this.item = item;
		this.fields = fields;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionView.submitAction(this.runnable.view, clickedView.getContext(), this.item, this.fields);
	}
}
