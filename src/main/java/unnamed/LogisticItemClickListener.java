/*
 * Selects one logistics tab: it clears selected on every item in the shared list, marks this
 * listener's item, redraws the tab row, and then starts a thread running LogisticFetchRunnable.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements android.view.View.OnClickListener {

	private List items;
	final ActionItem item;
	final WeShopLogisticView view;

	public LogisticItemClickListener(WeShopLogisticView weshoplogisticview, List list,
			ActionItem actionitem) {
		view = weshoplogisticview;
		items = list;
		item = actionitem;
	}

	public final void onClick(View clickedView) {
		// Clearing every item first leaves only this listener's item selected after the click.
		for (int i = 0; i < items.size(); i++)
			((ActionItem) items.get(i)).selected = false;

		item.selected = true;
		view.refreshTabs(items, WeShopLogisticView.getTabContainer(view));
		(new Thread(new LogisticFetchRunnable(this))).start();
	}
}
