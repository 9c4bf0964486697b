package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {

	public ActionItemClickListener(ActionView view, ActionGroup group)
	{
		actionView = view;
		entry = group;
	}
	private ActionView actionView;
	private ActionGroup entry;
	/**
	 * entry.actions must hold at least one ActionItem, and only the first one is launched.
	 */
	public final void onClick(View view) {
		ActionView.submitAction(actionView, ActionView.getActivity(actionView), entry.actions.get(0), ActionView.getActionGroup(actionView).fields);
	}

}
