/*
 * Runs on the UI thread after the advert is dismissed and opens the URL from the launching
 * intent's url extra.
 */
package unnamed;

import cn.ralrotra.client3368379.PhoneGap;

final class AdvertUrlTask implements Runnable {
	
	private AdvertStartupTask task;
	
	AdvertUrlTask(AdvertStartupTask task){
		this.task = task;
	}
	
	public final void run() {
		 String url =  task.activity.getIntent().getStringExtra("url");
		 PhoneGap.openUrl(task.activity, url);
	}
}
