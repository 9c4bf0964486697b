package cn.ralrotra.client3368379;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

public class MyApplication extends Application
{
	public static MyApplication instance;

	public static int templateId;

	public static int unreadCount;

	public static String shopLink = "";

	public static String secondShopLink = "";

	public static Context currentContext;

	private ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	public void addActivity(Activity activity)
	{
		activities.add(activity);
	}

	public void finishAll()
	{
		for (Activity activity : activities)
		{
			activity.finish();
		}
		activities.clear();
	}

	public void exitApp()
	{
		finishAll();
	}
}
