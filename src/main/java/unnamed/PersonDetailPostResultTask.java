/*
 * Posted to the handler when a person detail load returns an unsuccessful result. It shows that
 * result's actions on the page view, using the view's activity.
 */
package unnamed;

import cn.ralrotra.client3368379.view.PersonDetailPageView;

final class PersonDetailPostResultTask
	implements Runnable {
	PersonDetailPostResultTask(PersonDetailLoadTask task, ApiResult error) {
		super();
	    this.task = task;
	    this.error = error;
	}

	@Override
	public final void run() {
	    this.task.view.showResultActions(PersonDetailPageView.getActivity(this.task.view), this.error);
	}
	
	private PersonDetailLoadTask task;
	private ApiResult error;
}
