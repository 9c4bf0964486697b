/*
 * Runs a web-page mode screen configured by a serialized WebModeInfo and an AdvInfo taken from the
 * launching intent. onCreate applies the full-screen, orientation and title settings, inflates the
 * webmode layout and then starts a PageLoader on a new thread, guarded by a fresh static latch.
 * The many static accessors let that loader and other classes read and set this activity's private
 * widgets and flags. Back steps through WebView history before exiting the app, and
 * onActivityResult routes file-chooser results and a child screen's result codes.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.ApiClient;
import unnamed.PageLoader;
import unnamed.FadeOutTask;
import unnamed.AdvInfo;
import unnamed.WebModeInfo;
import unnamed.PreferenceWriter;

public class HtmlModeActivity extends Activity {

	/**
	 * Static, and replaced in onCreate by a new count-one latch before each loader thread starts,
	 * so getLoadLatch called after that point returns the latch for the current launch.
	 */
	private static CountDownLatch loadLatch = new CountDownLatch(1);
	
	/**
	 * Shown after the app name in the parent title in onResume; it stays empty until set.
	 */
	public String siteName = "";

	public WebView webView;
	
	private int screenWidth;
	
	/**
	 * Display height in pixels minus 70, so 800 becomes 730; it is set once in onCreate and read
	 * through getContentHeight.
	 */
	private int contentHeight;

	/**
	 * Built when the activity is constructed on the main thread, so runnables posted to it run on
	 * the UI thread.
	 */
	public Handler handler = new Handler();
	
	public WebModeInfo webModeInfo;
	
	public AdvInfo advInfo;

	public Stack history = new Stack();

	public String pageTitle;
	
	public String baseUrl;

	private PreferenceWriter loginStore;

	/**
	 * The pending file-chooser callback; onActivityResult answers it once for request code 1 and
	 * then clears it.
	 */
	private ValueCallback fileCallback;
	
	private Stack pageHistory = new Stack();
	
	private List cookieKeys = new ArrayList();
	
	private StringBuilder cookieValues = new StringBuilder();

	private LinearLayout rootLayout;
	
	private LinearLayout bottomBar;
	
	private ImageView backButton;
	
	private ImageView forwardButton;
	
	private ImageView refreshButton;
	
	private ImageView homeButton;
	
	private ImageView menuButton;
	
	private ImageView closeButton;
	
	private boolean loaded = false;
	
	private boolean errorShown = false;
	
	private boolean exitRequested = false;
	
	private Runnable updateTask = new FadeOutTask(this);

	/**
	 * Each static accessor takes the activity as its first argument, and each setter stores the
	 * value and returns it, so a call can assign and use a widget in one expression.
	 */
	public static int setScreenWidth(HtmlModeActivity activity, int screenWidth) {
		activity.screenWidth = screenWidth;
		return screenWidth;
	}

	public static ValueCallback setFileCallback(HtmlModeActivity activity, ValueCallback fileCallback) {
		activity.fileCallback = fileCallback;
		return fileCallback;
	}

	public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton) {
		activity.backButton = backButton;
		return backButton;
	}

	public static LinearLayout setBottomBar(HtmlModeActivity activity, LinearLayout bottomBar) {
		activity.bottomBar = bottomBar;
		return bottomBar;
	}

	public static PreferenceWriter setLoginStore(HtmlModeActivity activity, PreferenceWriter loginStore) {
		activity.loginStore = loginStore;
		return loginStore;
	}

	public static Runnable getUpdateTask(HtmlModeActivity activity) {
		return activity.updateTask;
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static boolean setLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.loaded = loaded;
		return loaded;
	}

	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton) {
		activity.forwardButton = forwardButton;
		return forwardButton;
	}

	public static LinearLayout getRootLayout(HtmlModeActivity activity) {
		return activity.rootLayout;
	}

	public static boolean setErrorShown(HtmlModeActivity activity, boolean errorShown) {
		activity.errorShown = errorShown;
		return errorShown;
	}

	public static ImageView setCloseButton(HtmlModeActivity activity, ImageView closeButton) {
		activity.closeButton = closeButton;
		return closeButton;
	}

	public static PreferenceWriter getLoginStore(HtmlModeActivity activity) {
		return activity.loginStore;
	}

	// always marks the exit as requested
	public static boolean setExitRequested(HtmlModeActivity activity, boolean exitRequested) {
		activity.exitRequested = true;
		return true;
	}

	public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView refreshButton) {
		activity.refreshButton = refreshButton;
		return refreshButton;
	}

	public static boolean isExitRequested(HtmlModeActivity activity) {
		return activity.exitRequested;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	public static ImageView setHomeButton(HtmlModeActivity activity, ImageView homeButton) {
		activity.homeButton = homeButton;
		return homeButton;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static ImageView setMenuButton(HtmlModeActivity activity, ImageView menuButton) {
		activity.menuButton = menuButton;
		return menuButton;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}

	public static int getScreenWidth(HtmlModeActivity activity) {
		return activity.screenWidth;
	}

	public static ImageView getCloseButton(HtmlModeActivity activity) {
		return activity.closeButton;
	}

	public static boolean isLoaded(HtmlModeActivity activity) {
		return activity.loaded;
	}

	public static int getContentHeight(HtmlModeActivity activity) {
		return activity.contentHeight;
	}

	public static boolean isErrorShown(HtmlModeActivity activity) {
		return activity.errorShown;
	}

	public static LinearLayout getBottomBar(HtmlModeActivity activity) {
		return activity.bottomBar;
	}

	public static ValueCallback getFileCallback(HtmlModeActivity activity) {
		return activity.fileCallback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
		
		if (getString(R.string.statisticstype).equals("2"))
		{
			ApiClient.init(this);
		}

		// 得到传入的值
		Intent intent = getIntent();

		webModeInfo = (WebModeInfo) intent.getSerializableExtra("WebModeInfo");
		advInfo = (AdvInfo) intent.getSerializableExtra("advInfo");

		contentHeight = HtmlModeActivity.this.getResources().getDisplayMetrics().heightPixels - 70;

		// Window features and flags are set here because requestWindowFeature only works before
		// the setContentView call below.
		if (webModeInfo.fullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

			this.setTitle(R.string.apptitle);
		}

		// Landscape takes priority over portrait; with neither set, the orientation follows the
		// device.
		if (webModeInfo.landscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			if (webModeInfo.portrait) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}

		setContentView(R.layout.webmode);

		rootLayout = (LinearLayout) findViewById(R.id.WebModeRoot);

		loadLatch = new CountDownLatch(1);
		new Thread(new PageLoader(this)).start();
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		
		// Pairs with the session started in onResume for the same statisticstype value.
		if(getString(R.string.statisticstype).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if(getString(R.string.statisticstype).equals("2"))
		{
			ApiClient.stopSession(this);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		Configuration config = getResources().getConfiguration();
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {

		} else {
			if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {

			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if(getString(R.string.statisticstype).equals("1"))
			{
				NdAnalytics.onStartSession(this);
			}
			else if(getString(R.string.statisticstype).equals("2"))
			{
				ApiClient.startSession(this);
			}
			
			// The title goes to the parent activity as the app name, a dash and siteName, parsed
			// as HTML. If there is no parent or any step throws, the catch below drops the error
			// and the screen stays as it is.
			if (!webModeInfo.fullScreen) {
				// 修改父Activity的title
				getParent().setTitle(Html.fromHtml(getString(R.string.appname) + "-" + siteName));
			} else {
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		} catch (Exception e) {

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves one step back in the WebView when it has history. Otherwise the whole app is
		// closed and false is returned, so the default key handling also runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 如果没有历史记录，直接结束程序。
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				MyApplication.instance.exitApp();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			// The chooser result is passed as null when cancelled or when no data came back, so a
			// pending callback is answered either way; clearing the field keeps it from being
			// answered twice.
			if (fileCallback != null) {
				Uri result = data == null || resultCode != RESULT_OK ? null
						: data.getData();
				fileCallback.onReceiveValue(result);
				fileCallback = null;
			}
			break;
		// Result codes from the screen started with request code 60234: 1 closes this screen, 2
		// reloads the page, and 6 passes result 2 up to the caller and closes. 7 brings main to
		// the front, reusing the existing instance and clearing the screens above it, and 8
		// restarts main with RELOAD set; other codes do nothing.
		case 60234:
			switch (resultCode) {
			case 1:
				this.finish();
				break;
			case 2:
				webView.reload();
				break;
			case 6:
				setResult(2);
				this.finish();
				break;
			case 7:
				Intent intent = new Intent(this, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
			case 8:
				Intent reload = new Intent(this, main.class);
				reload.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reload.putExtra("RELOAD", true);
				startActivity(reload);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
}
