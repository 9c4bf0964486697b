/*
 * A service that can also be bound. When background notifications are enabled, it schedules a
 * repeating wakeup alarm that delivers CheckAlarmReceiver broadcasts tagged with this app's AppID,
 * and it cancels that alarm when destroyed.
 */
package cn.ralrotra.client3368379;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.CheckNewBinder;

public class CheckNewService extends Service {
	
	/**
	 * Six hours in milliseconds (21,600,000). Because it is static, a value read from preferences
	 * replaces this default for later instances in the same process.
	 */
	private static long intervalMillis=1000*60*60*6;
	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent = null;
	
	private final IBinder binder = new CheckNewBinder(this);
	
	public IBinder onBind(Intent intent) {
		ApiClient.log("CheckNewService", "service onBind");
		return binder;
	}

	public void onCreate() {
		ApiClient.log("CheckNewService", "service create");
		SharedPreferences settings =  getSharedPreferences("cn.ralrotra.client3368379_preferences", MODE_PRIVATE);
		boolean bgnotification=settings.getBoolean("bgnotification", getString(R.string.alarmingall).equals("1"));
		if(bgnotification)
		{
			ApiClient.log("CheckNewService", "startING");
			// The interval preference holds milliseconds as a string.
			intervalMillis=Long.parseLong(settings.getString("interval", String.valueOf(intervalMillis)));
			ApiClient.log("CheckNewService", "interval:"+intervalMillis);
			
			//启动定时器
			Intent inte = new Intent(this, CheckAlarmReceiver.class);
			inte.putExtra("AppID", "cn.ralrotra.client3368379");
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
			// setRepeating replaces an earlier alarm rather than adding a second one.
			alarmIntent = PendingIntent.getBroadcast(this, 0, inte,PendingIntent.FLAG_UPDATE_CURRENT);
			// The first trigger is the current elapsed time, so a check fires right away and then
			// every intervalMillis, waking the device if it is asleep.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
			SystemClock.elapsedRealtime(), intervalMillis, alarmIntent);
		}
		else
		{
			ApiClient.log("CheckNewService", "service:bgnotification false");
		}
	}

	public void onDestroy() {
		ApiClient.log("CheckNewService", "onDestroy");
		if (alarmManager != null && alarmIntent != null) {
			alarmManager.cancel(alarmIntent);
		}
		super.onDestroy();
	}
}
