/*
 * Row click listener that launches the list item's action, using the activity of the list view
 * that owns the adapter as the context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.MListView;

	final class ListItemActionClickListener implements android.view.View.OnClickListener {
		private ListItem item;
		private ListItemAdapter adapter;
		ListItemActionClickListener(ListItemAdapter adapter,ListItem item) {
			this.adapter = adapter;
			this.item = item;
		}
	
		@Override
		public final void onClick(View v) {
			ActionLauncher.launch(MListView.getActivity(adapter.listView), item.action,null);
		}
	}
