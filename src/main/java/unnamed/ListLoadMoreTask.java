/*
 * A Runnable holding one MListView; running it hands that view to the static MListView.startLoad.
 */
package unnamed;

import cn.ralrotra.client3368379.view.MListView;

	public final class ListLoadMoreTask implements Runnable {
		private MListView listView;
		public ListLoadMoreTask(MListView listView){
			this.listView = listView;
		}
		@Override
		public final void run() {
			MListView.startLoad(listView);
		}
	}
