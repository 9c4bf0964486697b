/*
 * Posted to the result handler when a module page load returns an unsuccessful result. It shows
 * that result's actions on the page view, using the view's activity.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ModulePageView;

final class PostLoadResultTask
	implements Runnable {

	PostLoadResultTask(ModulePageLoadTask task, ApiResult error) {
	    this.task = task;
	    this.error = error;
	}

	@Override
	public final void run() {
	    this.task.view.showResultActions(ModulePageView.getActivity(this.task.view), this.error);
	}
	
	private ModulePageLoadTask task;
	private ApiResult error;
}
