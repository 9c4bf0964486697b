/*
 * Handles two kinds of broadcast. A push action, formed from a fixed prefix plus the packagesuffix
 * string, becomes a status-bar notification when the current hour lies in the user's allowed
 * window and background notifications are on; tapping it opens AlarmAlert with the message fields
 * as extras. Boot completion or the push-destroy action restarts the background checker for a
 * logged-in user, either HTTP polling or socket push as chosen by the pushType resource, and
 * otherwise exits the app. Both branches read the same default preferences file.
 */
package cn.ralrotra.client3368379;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.ZhuiNoticeInfo;
import unnamed.AppConfig;

public class BootReceiver extends BroadcastReceiver {
	/**
	 * Created lazily on the first push and reused for later broadcasts handled by this receiver
	 * instance.
	 */
	private NotificationManager notificationManager = null;
	@Override
	public void onReceive(Context context, Intent intent) {
		ApiClient.log("TuisongService","in BootReceivce");
		ApiClient.log("TuisongService","android.cn.zhui.push"+context.getString(R.string.packagesuffix));
		ApiClient.log("TuisongService","intent.getAction() = " + intent.getAction());
		if (intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.packagesuffix))) {
			if(notificationManager==null)
			{
				notificationManager = (NotificationManager)  context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
			}
			
			SharedPreferences settings =  context.getSharedPreferences("cn.ralrotra.client3368379_preferences", android.content.Context.MODE_PRIVATE);
			// The quiet-hour bounds are stored as strings of whole hours, and the defaults give a
			// window from 7 to 20.
			int starttime=Integer.parseInt(settings.getString("starttime", "7"));
			int endtime=Integer.parseInt(settings.getString("endtime", "20"));
			boolean vibrate= settings.getBoolean("vibrate", false);
			SimpleDateFormat formatter = new SimpleDateFormat("HH");
			int hour = Integer.parseInt(formatter.format(new Date()));    
			// Both bounds are inclusive against the 24-hour clock hour, so with the defaults a
			// message at 20:45 is still shown and one at 21:00 is dropped.
			if(hour>=starttime&&hour<=endtime)
			{
		    	// Background notifications default to on only when the alarmingall resource is
		    	// "1".
		    	boolean pushrun=settings.getBoolean("bgnotification", context.getString(R.string.alarmingall).equals("1"));
		    	if(pushrun)
		    	{
			    	//接收到push信息
					Bundle extras=  intent.getExtras();
					if(extras!=null)
					{
			    		ZhuiNoticeInfo newInfo = new ZhuiNoticeInfo();
			    		newInfo.scId=extras.getInt("SCID");
			    		newInfo.softId=extras.getInt("SoftID");
			    		newInfo.newLastId=extras.getLong("NewLastID");
			    		newInfo.newContent=extras.getString("NewContent");
			    		newInfo.zhuiType=extras.getInt("ZhuiType");
			    		newInfo.zhuiId=extras.getInt("ZhuiID");
		    			Notification notification = new Notification(R.drawable.myappicon, context.getString(R.string.newpushmessage),System.currentTimeMillis());
		    			// With vibrate on, all defaults apply (sound, vibration, lights);
		    			// otherwise only sound plays.
		    			if(vibrate)
		    			{
		    				notification.defaults=Notification.DEFAULT_ALL;
		    			}
		    			else
		    			{
		    				notification.defaults=Notification.DEFAULT_SOUND;
		    			}
		    			notification.flags |= Notification.FLAG_AUTO_CANCEL;
		    	
		    			Intent contentIntent = new Intent(context, cn.ralrotra.client3368379.AlarmAlert.class);  
		    			Bundle b=new Bundle(); 
		    			b.putInt("SCID", newInfo.scId);
		    			b.putInt("SoftID", newInfo.softId);
		    			b.putLong("NewLastID", newInfo.newLastId);
		    			b.putString("NewContent", newInfo.newContent);
		    			b.putInt("ZhuiType", newInfo.zhuiType);
		    			b.putInt("ZhuiID", newInfo.zhuiId);

		    			contentIntent.putExtras(b); 
		    			// NEW_TASK is required to start an activity from a receiver context, and
		    			// CLEAR_TOP drops activities above an existing AlarmAlert.
		    			contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    			//告诉操作系统，我的意图是作为一个 Activity 启动，至于是哪一个 Activity，由操作系统详细说明这个事件。 
		    			PendingIntent intent2 = PendingIntent.getActivity(context, (int)newInfo.newLastId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		    			notification.setLatestEventInfo(context, context.getString(R.string.appname), newInfo.newContent, intent2);
		    			// The message id, cast to int, is both the PendingIntent request code and
		    			// the notification id. Each distinct id therefore gets its own
		    			// notification and tap target, while a repeated id replaces the earlier
		    			// one together with its extras through FLAG_UPDATE_CURRENT.
		    			notificationManager.notify((int)newInfo.newLastId, notification);
					}
		    	}
			}
	    }
		else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)||intent.getAction().equals("cn.ralrotra.push.destroy")) 
		{
			ApiClient.log("CheckNewService", "program start");
			SharedPreferences settings =  context.getSharedPreferences("cn.ralrotra.client3368379_preferences", android.content.Context.MODE_PRIVATE);
	    	// If background notifications are off, the app is closed instead of starting a
	    	// checker.
	    	boolean bgnotification=settings.getBoolean("bgnotification", context.getString(R.string.alarmingall).equals("1"));
	    	if(bgnotification)
	    	{
	    		SharedPreferences lsetting = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		    	String loginstr = lsetting.getString("loginstr", "");
		    	// An empty stored login string means no user, which also closes the app.
		    	if(!loginstr.equals(""))
		    	{		    		
		    		ApiClient.log("CheckNewService", "user has login");
		    		// Stored in the shared AppConfig before either service is started.
		    		AppConfig.loginString = loginstr;
		    		//如果用http通信的话开启http通信的service
			    	if(context.getString(R.string.pushType).equals("http"))
			    	{
			    		// Checking first avoids sending another start request to a service that is
			    		// already running.
			    		if(!main.isServiceRunning(context, "cn.ralrotra.client3368379.CheckNewService"))
			    		{
			    			context.startService(new Intent("cn.ralrotra.client3368379.CheckNewService").setPackage(context.getPackageName()));
			    		}
			    	}
			    	//如果用socket通信的话开启socket通信的service
			    	if(context.getString(R.string.pushType).equals("socket"))
			    	{
			    		if(!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService"))
			    		{
			    			context.startService(new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName()));
			    		}
			    	}
		    	}
		    	else
		    	{
		    		ApiClient.log("CheckNewService", "user has no login");
		    		MyApplication.instance.exitApp();
		    	}
	    	}
	    	else
	    	{
	    		ApiClient.log("CheckNewService", "bgnotification is false");
	    		MyApplication.instance.exitApp();
	    	}
		}
	}
}
