/*
 * Posted to the UI thread once the advert is shown, and schedules the hide runnable after the
 * advert's configured delay.
 */
package unnamed;

import cn.ralrotra.client3368379.PhoneGap;

final class AdvertDelayTask implements Runnable {
	
	private AdvertStartupTask task;
	
	AdvertDelayTask(AdvertStartupTask context){
		task = context;
	}
	
	public final void run() {
		task.activity.handler.postDelayed(PhoneGap.hideRunnable(task.activity), task.activity.advert.delay);
	}
}
