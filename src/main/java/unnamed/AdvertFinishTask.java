/*
 * Posted to the UI thread by AdvertStartupTask to run PhoneGap.finishStartup on the activity.
 */
package unnamed;

import cn.ralrotra.client3368379.PhoneGap;

final class AdvertFinishTask implements Runnable {
	
	private AdvertStartupTask task;
	
	AdvertFinishTask(AdvertStartupTask context){
		task = context;
	}
	
	public final void run() {
		PhoneGap.finishStartup(task.activity);
	}
}
