/*
 * Posted by LoadListTask after an exception; shows that exception's message as a short toast in
 * the list's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.view.MListView;

	final class ShowErrorTask implements Runnable {
		private LoadListTask task;
		private Exception error;
		ShowErrorTask(LoadListTask task,Exception error) {
			this.task = task;
			this.error = error;
		}
		@Override
		public final void run() {
			Toast.makeText(MListView.getActivity(task.listView),error.getMessage(),Toast.LENGTH_SHORT).show();
		}
	}
