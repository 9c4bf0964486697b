package cn.ralrotra.client3368379;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.StrictMode;

import com.baidu.mapapi.BMapManager;

import java.util.ArrayList;

import unnamed.GeneralErrorListener;
import unnamed.AdvInfo;
import unnamed.ResetFlagTask;
import unnamed.UserInfo;

public class MyApplication extends Application
{
	public static MyApplication instance;

	public static int templateId;

	public static int cartCount;

	public static boolean loggedIn;

	public static String shopLink = "";

	public static String secondShopLink = "";

	public static AdvInfo advInfo;
	public static UserInfo userInfo = new UserInfo();

	public static Context currentContext;

	public BMapManager mapManager;

	public boolean permissionGranted = true;

	private ArrayList<Activity> activities = new ArrayList<Activity>();

	private boolean exitPending;

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		// The helpers fetch catalogs on the UI thread and hand the camera a file Uri, as on the
		// platform they were written for.
		StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
		StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
		mapManager = new BMapManager(this);
		mapManager.init(null, new GeneralErrorListener());
	}

	public void addActivity(Activity activity)
	{
		activities.add(activity);
	}

	public void exitApp()
	{
		for (Activity activity : activities)
		{
			activity.finish();
		}
		activities.clear();
	}

	/**
	 * True on a second back press within two seconds of the first.
	 */
	public boolean confirmExit()
	{
		if (exitPending)
		{
			return true;
		}
		exitPending = true;
		new Handler().postDelayed(new ResetFlagTask(this), 2000);
		return false;
	}

	public static void setExitPending(MyApplication application, boolean value)
	{
		application.exitPending = value;
	}
}
