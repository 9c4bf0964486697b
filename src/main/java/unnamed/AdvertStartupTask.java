/*
 * Runs on a background thread and orders the startup advert around two latches from PhoneGap. It
 * checks whether the advert is due from the last popup time in preferences, then posts the layout
 * or releases the load latch. After loading it records the popup time and schedules auto-hide if
 * the advert was shown. It posts the finish task, waits for dismissal, then posts the URL task.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client3368379.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvertStartupTask implements Runnable {
	
	final PhoneGap activity;
	
	public AdvertStartupTask(PhoneGap context){
		activity = context;
	}
	
	public final void run() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		// 从SharedPreferences中读取参数
		SharedPreferences prefs = activity.getSharedPreferences("login", android.content.Context.MODE_PRIVATE);
		PhoneGap.setPrefs(activity, new PreferenceWriter(prefs));
		try {
			if (activity.advert != null) {
				Date lastPopup = sdf.parse(PhoneGap.getPrefs(activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// Example: last popup 10:00 with intervalMinutes 30 is due after 10:30, so at
				// 10:31 the layout is posted. The 1900 default makes the advert due on the first
				// run.
				lastPopup.setTime(lastPopup.getTime() + (activity.advert.intervalMinutes * 1000 * 60));
				if (lastPopup.before(now)) {
					activity.handler.post(new AdvertLayoutTask(this));
				} else {
					PhoneGap.loadLatch().countDown();
				}
			} else {
				PhoneGap.loadLatch().countDown();
				// 不显示广告，直接继续下一个步骤
			}
			// Blocks this background thread, not the UI thread, until the image loader or one of
			// the branches above counts down.
			PhoneGap.loadLatch().await();
			// 写入新的广告弹出时间以正确处理周期
			if (PhoneGap.shouldShowAdvert(activity)){
			activity.handler.post(new AdvertDelayTask(this));
			PhoneGap.getPrefs(activity).put("LastAdvPopupDate", sdf.format(now));
			
			}
			else {
				PhoneGap.dismissLatch().countDown();
			}
			activity.handler.post(new AdvertFinishTask(this));
			// Released by timeout, touch or click on the advert, or straight away above when the
			// advert was not shown.
			PhoneGap.dismissLatch().await();
			// 打开Intent中传入的url
			activity.handler.post(new AdvertUrlTask(this));
		} catch (Exception x) {
			x.printStackTrace();
		}
	}
}
