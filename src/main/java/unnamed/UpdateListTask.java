/*
 * Merges the latest load result into the list view's items and refreshes the adapter.
 */
package unnamed;

import cn.ralrotra.client3368379.view.MListView;

	public final class UpdateListTask implements Runnable {
		private MListView listView;
		
		public UpdateListTask(MListView listView){
			this.listView = listView;
		}
		@Override
		public final void run() {
			// Pages after the first are appended to the items, while page 1 replaces them.
			if (MListView.getPage(listView) > 1) {
				MListView.getItems(listView).addAll(MListView.getResult(listView).items);
			} else {
				MListView.setItems(listView,MListView.getResult(listView).items);
			}
			// The adapter is created and attached only once; later runs swap in its items and
			// notify it so the list redraws.
			if (MListView.getAdapter(listView) == null) {
				MListView.setAdapter(listView,new ListItemAdapter(listView,MListView.getActivity(listView), MListView.getData(listView), MListView.getItems(listView)));
				MListView.getListView(listView).setAdapter(MListView.getAdapter(listView));
			}else {
				MListView.getAdapter(listView).items = MListView.getItems(listView);
				MListView.getAdapter(listView).notifyDataSetChanged();
			}
		}
	}
