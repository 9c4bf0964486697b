package unnamed;

import cn.ralrotra.client3368379.view.MListView;

	/**
	 * Wraps startLoad in a Runnable so it can be posted or run on a thread.
	 */
	public final class ListRefreshTask2 implements Runnable {
		private MListView listView2;
		public ListRefreshTask2(MListView listView2){
			this.listView2 = listView2;
		}
		@Override
		public final void run() {
			MListView.startLoad(listView2);
		}
	}
