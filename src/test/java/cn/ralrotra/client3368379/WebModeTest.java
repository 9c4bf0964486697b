/*
 * Tests HtmlModeActivity, a web page screen with a toolbar, floating buttons and an optional
 * advert overlay, and the PhoneGap screen, under Robolectric against the StandIn server. Each test
 * builds its own intent: a WebModeInfo for PAGE and, when given, an AdvInfo parsed from ADVERT,
 * both wrapped from JSON through HttpRequestResponse. Whether an advert shows depends on
 * LastAdvPopupDate in the login preferences, so tests read or clear that value to check when an
 * advert is due. ShadowWebView records loads, reloads and back steps, and dialogs are read back
 * through the Robolectric shadows.
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import unnamed.AdvInfo;
import unnamed.HttpRequestResponse;
import unnamed.WebModeInfo;

@RunWith(RobolectricTestRunner.class)
public class WebModeTest
{
	/**
	 * Loopback URL every web screen here is pointed at; tests compare the WebView's last loaded
	 * URL with it.
	 */
	private static final String PAGE = "http://127.0.0.1:18379/page/webmode";

	/**
	 * Advert JSON in org.json's lenient syntax, with unquoted keys and single quotes. The image is
	 * on the same host, so replacing its port makes the image fail. Delay 2000 matches the 2000 ms
	 * that tests idle before expecting the overlay gone. The PhoneGap test switches DisplayType to
	 * 1.
	 */
	private static final String ADVERT = "{ImageUrl: 'http://127.0.0.1:18379/img/advert.png', DisplayType: 0, IntervalMinutes: 60, Delay: 2000, Actions: [{Type: 1, ActionID: 14, ZID: 1}]}";

	/**
	 * Screen from the latest start call; view and web read from it.
	 */
	private HtmlModeActivity activity;

	@Before
	public void setUp() throws Exception
	{
		StandIn.startKnownUser();
	}

	@After
	public void tearDown() throws Exception
	{
		StandIn.settle();
	}

	/**
	 * Toolbar with auto hide always on; with a null advert no advInfo extra is set, which gives a
	 * page without an overlay.
	 */
	private static Intent intent(String advert)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlModeActivity.class);
		intent.putExtra("WebModeInfo", new WebModeInfo(json("{Url: '" + PAGE + "', ToolbarEnabled: true, AutoHideToolbar: true}")));
		return advert == null ? intent : intent.putExtra("advInfo", new AdvInfo(json(advert)));
	}

	/**
	 * A parse failure is rethrown unchecked, so the helper can be used inside expressions and
	 * field initialisers.
	 */
	private static HttpRequestResponse json(String text)
	{
		try
		{
			return new HttpRequestResponse(new JSONObject(text));
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * The WebView may not exist right after creation while an advert is pending, so the wait is
	 * needed before tests touch it.
	 */
	private HtmlModeActivity start(Intent intent) throws Exception
	{
		activity = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		StandIn.await(() -> activity.webView != null);
		return activity;
	}

	private View view(int id)
	{
		return activity.findViewById(id);
	}

	private ShadowWebView web()
	{
		return shadowOf(activity.webView);
	}

	private static AlertDialog dialog()
	{
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idling after the click lets the button's handlers run before the next assertion.
	 */
	private static void click(int button)
	{
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * One event at point (10, 10); a tap is sent as separate DOWN and UP calls.
	 */
	private static void touch(View view, int action)
	{
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Unlike StandIn.launcher, also stops waiting once the launcher starts another screen, which
	 * it does instead of filling its grid when the home data has WebMode.
	 */
	private static main launcher() throws Exception
	{
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		StandIn.await(() -> grid.getAdapter() != null || shadowOf(home).peekNextStartedActivity() != null);
		return home;
	}

	@Test
	public void homeWithWebModeOpensItsPageInPlaceOfTheGrid() throws Exception
	{
		// With WebMode in the home data, the launcher opens HtmlModeActivity directly; there is no
		// Advert in the home data, so no advInfo is passed and the overlay root stays hidden.
		StandIn.state().getJSONObject("Home").put("WebMode", new JSONObject("{Url: '" + PAGE + "', ToolbarEnabled: true}"));
		Intent intent = StandIn.awaitStarted(launcher());
		assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
		assertNull(intent.getSerializableExtra("advInfo"));
		start(intent);
		assertEquals(PAGE, web().getLastLoadedUrl());
		assertNotNull(web().getJavascriptInterface("zhuievent"));
		assertEquals(View.GONE, view(R.id.WebModeRoot).getVisibility());
	}

	@Test
	public void dueAdvertCoversThePageThenFadesAndIsNotDueAgain() throws Exception
	{
		// No date is stored yet, so the advert is due: its image covers the page while the page
		// loads underneath. After 2000 ms the overlay is gone and the date is stored, so a second
		// start with the same advert adds no image at all.
		start(intent(ADVERT));
		LinearLayout root = (LinearLayout) view(R.id.WebModeRoot);
		assertEquals(View.VISIBLE, root.getVisibility());
		assertNotNull(((ImageView) root.getChildAt(0)).getDrawable());
		assertEquals(PAGE, web().getLastLoadedUrl());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(View.GONE, root.getVisibility());
		assertFalse(activity.getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").isEmpty());
		start(intent(ADVERT));
		assertEquals(View.GONE, view(R.id.WebModeRoot).getVisibility());
		assertEquals(0, ((LinearLayout) view(R.id.WebModeRoot)).getChildCount());
	}

	@Test
	public void aSecondStartWaitsForItsAdvertToo() throws Exception
	{
		start(intent(ADVERT));
		// Clearing the login preferences removes the stored date, so the second start must show
		// and load its own advert again.
		activity.getSharedPreferences("login", 0).edit().clear().commit();
		start(intent(ADVERT));
		assertEquals(View.VISIBLE, view(R.id.WebModeRoot).getVisibility());
		assertNotNull(((ImageView) ((LinearLayout) view(R.id.WebModeRoot)).getChildAt(0)).getDrawable());
	}

	@Test
	public void anAdvertWhoseImageFailsLeavesThePageBare() throws Exception
	{
		// Port 1 makes the image load fail, so the overlay stays hidden and no date is recorded,
		// leaving the advert still due.
		start(intent(ADVERT.replace("18379/img", "1/img")));
		assertEquals(View.GONE, view(R.id.WebModeRoot).getVisibility());
		assertEquals("", activity.getSharedPreferences("login", 0).getString("LastAdvPopupDate", ""));
	}

	@Test
	public void tappingTheAdvertOpensItsActionForResult() throws Exception
	{
		// Tapping the image hides the overlay and starts the advert's action for a result, under
		// the same request code the form test later passes to onActivityResult.
		start(intent(ADVERT));
		((LinearLayout) view(R.id.WebModeRoot)).getChildAt(0).performClick();
		assertEquals(View.GONE, view(R.id.WebModeRoot).getVisibility());
		StandIn.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		assertEquals(60234, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void backDuringTheAdvertEndsTheAppWithoutCrash() throws Exception
	{
		// Only create runs, so the WebView does not exist yet. Back must return false and finish
		// the activity without a crash, and the final wait shows the WebView is still made
		// afterwards.
		activity = Robolectric.buildActivity(HtmlModeActivity.class, intent(ADVERT)).create().get();
		assertNull(activity.webView);
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
		StandIn.await(() -> activity.webView != null);
	}

	@Test
	public void barRefreshesAndAsksBeforeLeavingTheFirstPage() throws Exception
	{
		// With no page to go back to, back asks with the exit alert; the negative button closes it
		// and keeps the screen. Once the shadow reports it can go back, back steps the WebView
		// back instead of asking.
		start(intent(null));
		view(R.id.html_view_btn_refresh).performClick();
		assertEquals(1, web().getReloadInvocations());
		web().setCanGoBack(false);
		view(R.id.html_view_btn_back).performClick();
		assertEquals(activity.getString(R.string.alert_text_exit), shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		web().setCanGoBack(true);
		view(R.id.html_view_btn_back).performClick();
		assertEquals(1, web().getGoBackInvocations());
	}

	@Test
	public void aPageTouchSwapsTheBarForFloatingButtonsAndHomeAsksOnce() throws Exception
	{
		// With auto hide on, touching the page hides the bottom bar and shows the floating
		// buttons, and a tap on home shows exactly one dialog. On close, DOWN, MOVE to y 60 and UP
		// is a 50 px drag that leaves the bar hidden; a tap without movement brings it back.
		start(intent(null));
		touch(activity.webView, MotionEvent.ACTION_DOWN);
		assertEquals(View.GONE, view(R.id.html_view_bottombar).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.html_view_btn_home).getVisibility());
		touch(view(R.id.html_view_btn_home), MotionEvent.ACTION_DOWN);
		touch(view(R.id.html_view_btn_home), MotionEvent.ACTION_UP);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		touch(view(R.id.html_view_btn_close), MotionEvent.ACTION_DOWN);
		view(R.id.html_view_btn_close).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, 60, 0));
		touch(view(R.id.html_view_btn_close), MotionEvent.ACTION_UP);
		assertEquals(View.GONE, view(R.id.html_view_bottombar).getVisibility());
		touch(view(R.id.html_view_btn_close), MotionEvent.ACTION_DOWN);
		touch(view(R.id.html_view_btn_close), MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, view(R.id.html_view_bottombar).getVisibility());
	}

	@Test
	public void fileInputAlertAndDownloadReachTheUser() throws Exception
	{
		start(intent(null));
		// The chooser starts a picker for result, and a RESULT_OK reply carrying a content URI
		// under that request code must reach the page's callback. A JS alert shows a dialog that
		// cannot be cancelled. A download asks first, and its positive button opens the file URL
		// by intent.
		MyWebChromeClient client = (MyWebChromeClient) web().getWebChromeClient();
		Uri[] picked = new Uri[1];
		client.openFileChooser((ValueCallback<Uri>) uri -> picked[0] = uri, "", "");
		Uri image = Uri.parse("content://media/image/1");
		activity.onActivityResult(shadowOf(activity).getNextStartedActivityForResult().requestCode, Activity.RESULT_OK, new Intent().setData(image));
		assertEquals(image, picked[0]);
		client.onJsAlert(activity.webView, PAGE, "hello", new JsResult(result -> {}));
		assertEquals("hello", shadowOf(dialog()).getMessage());
		assertFalse(shadowOf(dialog()).isCancelable());
		web().getDownloadListener().onDownloadStart(PAGE + ".zip", "", "", "application/zip", 1);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Uri.parse(PAGE + ".zip"), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void aPageLinkOpensAFormWhoseResultsReloadOrRestart() throws Exception
	{
		start(intent(null));
		// The client takes over an actiongroup: link and opens a BaseActivity form for result.
		// Result 2 from the form reloads the page once; result 8 under request code 60234 starts
		// the launcher with RELOAD set.
		assertTrue(web().getWebViewClient().shouldOverrideUrlLoading(activity.webView, "actiongroup:14"));
		StandIn.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult form = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(BaseActivity.class.getName(), form.intent.getComponent().getClassName());
		activity.onActivityResult(form.requestCode, 2, null);
		assertEquals(1, web().getReloadInvocations());
		activity.onActivityResult(60234, 8, null);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("RELOAD", false));
	}

	@Test
	public void phoneGapCellShowsTheAdvertThenItsUrl() throws Exception
	{
		// Replacing the first home action with a type 300 cell for PAGE, and adding an Advert with
		// DisplayType 1, makes that cell open PhoneGap with the advert. The page is not loaded
		// while the image shows; after 2000 ms PAGE loads and the advert view is hidden.
		JSONObject home = StandIn.state().getJSONObject("Home");
		home.put("Advert", new JSONObject(ADVERT.replace("DisplayType: 0", "DisplayType: 1")));
		home.getJSONArray("Actions").put(0, new JSONObject("{Type: 300, Title: 'PG', Value: '" + PAGE + "'}"));
		main launcher = launcher();
		GridView grid = (GridView) launcher.findViewById(R.id.grid);
		grid.getAdapter().getView(0, null, grid).performClick();
		PhoneGap phoneGap = Robolectric.buildActivity(PhoneGap.class, StandIn.awaitStarted(launcher)).setup().get();
		StandIn.await(() -> !phoneGap.getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(phoneGap.imageView.getDrawable());
		WebView webView = (WebView) PhoneGap.getRootLayout(phoneGap).getChildAt(0);
		assertNull(shadowOf(webView).getLastLoadedUrl());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		StandIn.await(() -> PAGE.equals(shadowOf(webView).getLastLoadedUrl()));
		assertEquals(View.GONE, phoneGap.advertView.getVisibility());
	}

	@Test
	public void phoneGapWithoutAdvertOpensItsUrlAtOnce() throws Exception
	{
		// Without advert data, PhoneGap loads the url extra at once and never creates advertView.
		PhoneGap phoneGap = Robolectric.buildActivity(PhoneGap.class, new Intent().putExtra("url", PAGE)).setup().get();
		StandIn.await(() -> PhoneGap.getRootLayout(phoneGap) != null && PAGE.equals(shadowOf((WebView) PhoneGap.getRootLayout(phoneGap).getChildAt(0)).getLastLoadedUrl()));
		assertNull(phoneGap.advertView);
	}
}
