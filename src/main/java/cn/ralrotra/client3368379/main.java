/*
 * The launch activity loads the home content off the UI thread and shows it in one of three ways.
 * It either opens HtmlModeActivity, loads a web home page in a WebView, or fills a grid of actions
 * and a list of group titles. On create it registers with the application, starts statistics,
 * starts a registration task when no login is stored, and asks for location updates; the first
 * load is posted three seconds later. A static handler, a latch and static accessors expose its
 * state to the runnables and tasks that take the activity as an argument. The loading flag stops a
 * second load from starting while one is running.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.BannerTouchListener;
import unnamed.CartCountTask;
import unnamed.ContentLoadRunnable;
import unnamed.DownloadStartListener;
import unnamed.FocusTouchListener;
import unnamed.GpsLocationListener;
import unnamed.OverlayFadeRunnable;
import unnamed.HomeContent;
import unnamed.SplashIconLoadTask;
import unnamed.ImageSetter;
import unnamed.HomeItemAdapter;
import unnamed.ListItemClickListener;
import unnamed.MainWebViewClient;
import unnamed.NoticeCheckRunnable;
import unnamed.PreferenceWriter;
import unnamed.RegisterTask;
import unnamed.ToggleViewsRunnable;

public class main extends Activity
{
	/**
	 * Static, so it outlives this activity; when it is true, onCreate skips registration even with
	 * no stored login.
	 */
	public static boolean registered;

	/**
	 * Shared by every instance: each onCreate replaces it, and helpers obtain it through
	 * getHandler.
	 */
	private static Handler handler;

	/**
	 * Its count is 1 only when a registration task is started here, and 0 otherwise, so awaiting
	 * it returns at once.
	 */
	private static CountDownLatch latch;

	private static boolean pageLoaded;

	public ImageSetter imageLoader;

	private HomeContent content;

	private boolean loading;

	private boolean iconLoaded;

	private Location location;

	private LocationManager locationManager;

	private PreferenceWriter settingsStore;

	private GridView gridView;

	private ListView groupList;

	private View overlay;

	/**
	 * Run on a new thread by startLoad each time a load starts.
	 */
	private Runnable loadContentRunnable = new ContentLoadRunnable(this);

	private Runnable hideOverlayRunnable = new OverlayFadeRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		ApiClient.initStatistics(this);
		handler = new Handler();
		imageLoader = new ImageSetter(this);
		settingsStore = new PreferenceWriter(getSharedPreferences("settings", Context.MODE_PRIVATE));
		setContentView(R.layout.main);
		gridView = (GridView) findViewById(R.id.grid);
		groupList = (ListView) findViewById(R.id.group_list);
		groupList.setOnItemClickListener(new ListItemClickListener(this));
		overlay = findViewById(R.id.overlay);
		overlay.setOnTouchListener(new BannerTouchListener(this));
		SharedPreferences login = getSharedPreferences("login", Context.MODE_PRIVATE);
		AppConfig.loginString = login.getString("loginstr", "");
		// Registration is needed only when no login string is stored and registered has not been
		// set.
		boolean register = AppConfig.loginString.length() == 0 && !registered;
		latch = new CountDownLatch(register ? 1 : 0);
		if (register)
		{
			new RegisterTask(this).execute();
		}
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		GpsLocationListener listener = new GpsLocationListener(this);
		try
		{
			// Both providers are tried. An enabled one gets updates at most every 60 seconds with
			// no minimum distance; a disabled one is reported to the listener as disabled.
			for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER })
			{
				if (locationManager.isProviderEnabled(provider))
				{
					locationManager.requestLocationUpdates(provider, 60000, 0, listener);
				}
				else
				{
					listener.onProviderDisabled(provider);
				}
			}
		}
		catch (SecurityException e)
		{
			// When the request is refused for lack of permission, the listener is told the GPS
			// provider is disabled.
			listener.onProviderDisabled(LocationManager.GPS_PROVIDER);
		}
		// The first load waits three seconds; if content has already arrived by then,
		// startLoad(false) does nothing.
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				startLoad(false);
			}
		}, 3000);
	}

	/**
	 * Loads the content unless it is loading, or, without force, already shown.
	 */
	private void startLoad(boolean force)
	{
		if (!loading && (force || content == null))
		{
			// The flag is set before the thread starts, so a second call in the meantime returns
			// at once.
			setLoading(this, true);
			handler.post(new ToggleViewsRunnable(this, "show"));
			new Thread(loadContentRunnable).start();
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		setIntent(intent);
		// A RELOAD extra forces a new load even when content is already shown.
		if (intent.getBooleanExtra("RELOAD", false))
		{
			startLoad(true);
		}
	}

	public void showContent(HomeContent homeContent)
	{
		// The splash and the notice belong to the start, not to a reload.
		boolean start = content == null;
		content = homeContent;
		setLoading(this, false);
		// Copies the content's settings into the application statics, where other screens read
		// them.
		MyApplication.templateId = content.templateId;
		MyApplication.shopLink = content.shopLink;
		MyApplication.secondShopLink = content.secondShopLink;
		MyApplication.advInfo = content.advert;
		if (content.advert != null)
		{
			// Replaces the advert's image URL with what resolveImageUrl returns. This happens
			// before the same advert object is used through MyApplication.advInfo or the
			// HtmlModeActivity intent.
			content.advert.imageUrl = ApiClient.resolveImageUrl(this, content.advert.imageUrl, 0, 0);
		}
		// The three modes are exclusive and are checked in order: web mode info, then a non-empty
		// web home URL, then the native grid.
		if (content.webMode != null)
		{
			startActivity(new Intent(this, HtmlModeActivity.class).putExtra("WebModeInfo", content.webMode).putExtra("advInfo", content.advert));
		}
		else if (content.webHome.length() > 0)
		{
			CookieSyncManager.createInstance(this);
			WebView webView = (WebView) findViewById(R.id.web_view);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new MainWebViewClient(this));
			webView.setDownloadListener(new DownloadStartListener(this));
			webView.setOnTouchListener(new FocusTouchListener(this));
			// Loading is marked again, so startLoad refuses a reload while the page is loading.
			setLoading(this, true);
			findViewById(R.id.web_loading).setVisibility(View.VISIBLE);
			webView.loadUrl(content.webHome);
		}
		else
		{
			// A copy, so the extra item does not change content.actions.
			ArrayList<ActionItem> items = new ArrayList<ActionItem>(content.actions);
			// Every template except 26 gets one blank ActionItem appended to the grid.
			if (content.templateId != 26)
			{
				items.add(new ActionItem());
			}
			HomeItemAdapter adapter = new HomeItemAdapter(this, this, items);
			gridView.setAdapter(adapter);
			ArrayList<String> titles = new ArrayList<String>();
			for (Object group : content.groups)
			{
				// Groups are held as Object and cast, so any element that is not an ActionGroup
				// throws ClassCastException.
				titles.add(((ActionGroup) group).title);
			}
			groupList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
			handler.post(new ToggleViewsRunnable(this, "hide"));
			if (content.showBadge)
			{
				// The cart count is fetched only when the content asks for a badge.
				new CartCountTask(this, null, adapter, false).execute();
			}
		}
		if (!start)
		{
			return;
		}
		if (content.splash.icon.length() > 0)
		{
			overlay.setVisibility(View.VISIBLE);
			new SplashIconLoadTask(this, this, (ImageView) findViewById(R.id.overlay_icon), content.actions).execute(new String[] { ApiClient.resolveImageUrl(this, content.splash.icon, 0, 0) });
			// The overlay is taken down by hideOverlayRunnable after the splash delay given by the
			// content.
			handler.postDelayed(hideOverlayRunnable, content.splash.delay);
		}
		new Thread(new NoticeCheckRunnable(this)).start();
	}

	@Override
	public void onBackPressed()
	{
		// The app exits only when the application confirms; otherwise a toast asks for a second
		// press.
		if (MyApplication.instance.confirmExit())
		{
			MyApplication.instance.exitApp();
		}
		else
		{
			Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Records this activity as current each time it comes to the front.
		MyApplication.currentContext = this;
		ApiClient.startStatistics(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		ApiClient.stopStatistics(this);
	}

	public static void onAutoRegistered(Context context)
	{
		ApiClient.log("auto registered: " + AppConfig.loginString);
	}

	public static boolean isServiceRunning(Context context, String className)
	{
		// Checks at most 100 running services for one whose class name matches exactly.
		for (ActivityManager.RunningServiceInfo service : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(100))
		{
			if (service.service.getClassName().equals(className))
			{
				return true;
			}
		}
		return false;
	}

	public static Handler getHandler()
	{
		return handler;
	}

	public static CountDownLatch getLatch()
	{
		return latch;
	}

	public static void setPageLoaded(boolean value)
	{
		pageLoaded = value;
	}

	public static HomeContent getContent(main pThis)
	{
		return pThis.content;
	}

	public static AdapterView<?> getExcludedListView(main pThis)
	{
		// Hands out the grid of actions.
		return pThis.gridView;
	}

	public static void setLoading(main pThis, boolean value)
	{
		pThis.loading = value;
	}

	public static boolean isLoading(main pThis)
	{
		return pThis.loading;
	}

	public static Runnable getLoadContentRunnable(main pThis)
	{
		return pThis.loadContentRunnable;
	}

	public static Runnable getHideOverlayRunnable(main pThis)
	{
		return pThis.hideOverlayRunnable;
	}

	public static View getOverlayView(main pThis)
	{
		return pThis.overlay;
	}

	public static void setIconLoaded(main pThis, boolean value)
	{
		pThis.iconLoaded = value;
	}

	public static void setLocation(main pThis, Location value)
	{
		pThis.location = value;
	}

	public static Location getLocation(main pThis)
	{
		return pThis.location;
	}

	public static LocationManager getLocationManager(main pThis)
	{
		return pThis.locationManager;
	}

	public static PreferenceWriter getSettingsStore(main pThis)
	{
		return pThis.settingsStore;
	}

	public static boolean isBadgeEnabled(main pThis)
	{
		// This and getAppState read content, so they need showContent to have run first; before
		// that, content is null and they throw NullPointerException.
		return pThis.content.showBadge;
	}

	public static AppState getAppState(main pThis)
	{
		return pThis.content.appState;
	}
}
