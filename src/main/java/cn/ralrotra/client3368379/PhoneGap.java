/*
 * Hosts a WebView with JavaScript on, which an advert may precede. onCreate reads the advert from
 * the intent, makes fresh load and dismiss latches with a count of one, and starts
 * AdvertStartupTask on a new thread. Static helpers read and write the activity's private state.
 * finishStartup builds the page only when no root layout exists yet, and openUrl needs that
 * WebView to have been built.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.AdvertFadeTask;
import unnamed.AdvertStartupTask;
import unnamed.PreferenceWriter;

/**
 * A web page that stands for the app, after the home content's advert when that is due.
 */
public class PhoneGap extends Activity
{
	/**
	 * Static, so each onCreate replaces the latches of any earlier instance; with a count of one,
	 * a single countDown releases every waiter.
	 */
	private static CountDownLatch loadLatch;

	private static CountDownLatch dismissLatch;

	public AdvInfo advert;

	public Handler handler = new Handler();

	public LinearLayout advertView;

	public ImageView imageView;

	private PreferenceWriter prefs;

	private boolean advertShown;

	private FrameLayout rootLayout;

	private WebView webView;

	/**
	 * Created once with the activity, so hideRunnable returns the same Runnable each time, and
	 * Handler.removeCallbacks can match it by identity.
	 */
	private Runnable hideRunnable = new AdvertFadeTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		advert = (AdvInfo) getIntent().getSerializableExtra("advInfo");
		loadLatch = new CountDownLatch(1);
		dismissLatch = new CountDownLatch(1);
		new Thread(new AdvertStartupTask(this)).start();
	}

	public static CountDownLatch loadLatch()
	{
		return loadLatch;
	}

	public static CountDownLatch dismissLatch()
	{
		return dismissLatch;
	}

	public static void setPrefs(PhoneGap pThis, PreferenceWriter value)
	{
		pThis.prefs = value;
	}

	public static PreferenceWriter getPrefs(PhoneGap pThis)
	{
		return pThis.prefs;
	}

	public static boolean shouldShowAdvert(PhoneGap pThis)
	{
		return pThis.advertShown;
	}

	public static void setAdvertShown(PhoneGap pThis, boolean value)
	{
		pThis.advertShown = value;
	}

	public static Runnable hideRunnable(PhoneGap pThis)
	{
		return pThis.hideRunnable;
	}

	public static ViewGroup getRootLayout(PhoneGap pThis)
	{
		return pThis.rootLayout;
	}

	public static View buildContentView(PhoneGap pThis)
	{
		pThis.rootLayout = new FrameLayout(pThis);
		pThis.webView = new WebView(pThis);
		// Without JavaScript, page scripts would not run; a plain WebViewClient keeps link loads
		// inside this WebView instead of handing them to another app.
		pThis.webView.getSettings().setJavaScriptEnabled(true);
		pThis.webView.setWebViewClient(new WebViewClient());
		pThis.rootLayout.addView(pThis.webView);
		return pThis.rootLayout;
	}

	/**
	 * The page is made when no advert came before it; an advert whose image failed goes.
	 */
	public static void finishStartup(PhoneGap pThis)
	{
		if (pThis.rootLayout == null)
		{
			pThis.setContentView(buildContentView(pThis));
		}
		if (!pThis.advertShown && pThis.advertView != null)
		{
			pThis.advertView.setVisibility(View.GONE);
		}
	}

	public static void openUrl(PhoneGap pThis, String url)
	{
		pThis.webView.loadUrl(url);
	}
}
