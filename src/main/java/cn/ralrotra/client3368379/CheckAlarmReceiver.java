/*
 * Receives the repeating alarm set by CheckNewService and decides whether to start a
 * CheckAlarmTask. It gives up when background notifications are off, when the AppID extra is
 * missing or names another app, when there is no usable network, or when the hour is outside the
 * user's window. Only when all checks pass is the task started, given this receiver and the
 * context.
 */
package cn.ralrotra.client3368379;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.CheckAlarmTask;

public class CheckAlarmReceiver extends BroadcastReceiver {
	private Context appContext;
	public static int requestCount=0;
	/**
	 * Public and reassigned on every broadcast.
	 */
	public NotificationManager notificationManager = null;
	@Override
	public void onReceive(Context context, Intent intent) {
		appContext=context;
		ApiClient.log("CheckNewService","CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );
    	SharedPreferences settings =  context.getSharedPreferences("cn.ralrotra.client3368379_preferences", Context.MODE_PRIVATE);
    	boolean bgnotification=settings.getBoolean("bgnotification", context.getString(R.string.alarmingall).equals("1"));
    	if(bgnotification)
    	{
    		try
    		{
	    		Bundle extras= intent.getExtras();
	    		String AppID=extras.getString("AppID");
	    		// Broadcasts without the AppID extra, or with another app's id, are ignored; a
	    		// null extras bundle throws inside the try and is ignored as well.
	    		if(AppID==null)
	    		{
	    			ApiClient.log("CheckNewService","CheckAlarmReceiver:Extras:AppID:null");
	    			return;
	    		}
	    		else if(AppID!=null&&!AppID.equals("cn.ralrotra.client3368379"))
	    		{
	    			ApiClient.log("CheckNewService","CheckAlarmReceiver:Extras:AppID:"+AppID);
	    			return;
	    		}
    		}
    		catch(Exception e)
    		{
    			return;
    		}
    	
	    	int starttime=Integer.parseInt(settings.getString("starttime", "7"));
			int endtime=Integer.parseInt(settings.getString("endtime", "20"));
			ApiClient.log("CheckNewService","starttime:"+starttime+",endtime"+endtime);
	        SimpleDateFormat formatter = new SimpleDateFormat("HH");
	        int hour = Integer.parseInt(formatter.format(new Date()));
	        
			ConnectivityManager conMan=(ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager telManager=(TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
			NetworkInfo netInfo=conMan.getActiveNetworkInfo();
			boolean isConnected=false;
			// With no active network, or with background data disabled, isConnected stays false.
			if(netInfo!=null&&conMan.getBackgroundDataSetting())
			{
				int netType=netInfo.getType();
				int netSubtype=netInfo.getSubtype();
				// Wi-Fi counts when it is connected; mobile counts only with a known subtype
				// (above 0) and when not roaming; other network types never count.
				if(netType==ConnectivityManager.TYPE_WIFI)
				{
					isConnected= netInfo.isConnected();
				}
				else if(netType==ConnectivityManager.TYPE_MOBILE&&netSubtype>0)
				{
					isConnected= !telManager.isNetworkRoaming()?netInfo.isConnected():false;
				}
			}
			// The network is checked before the time window, so an offline device inside allowed
			// hours logs only the network message.
			if(!isConnected)
			{
				ApiClient.log("CheckNewService", "Network not connect");
			}
	    	else if(hour>=starttime&&hour<=endtime)
	    	{
	    		(new CheckAlarmTask(this,context)).start();
	    	}
	    	else
	    	{
	    		ApiClient.log("CheckNewService", "Time error");
	    	}
    	}   	
	}
}
