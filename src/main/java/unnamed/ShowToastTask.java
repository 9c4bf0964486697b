/*
 * Posted by LoadListTask when a result fails; toasts that result's status message in the list's
 * activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.view.MListView;

	final class ShowToastTask implements Runnable {
		private LoadListTask task;
		ShowToastTask(LoadListTask task) {
			this.task = task;
		}
		
		@Override
		public final void run() {
			Toast.makeText(MListView.getActivity(task.listView),MListView.getResult(task.listView).status.message,Toast.LENGTH_SHORT).show();
		}
	}
