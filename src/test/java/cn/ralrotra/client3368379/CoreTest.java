/*
 * Covers the launcher activity main: loading the home, failure dialogs, the splash overlay,
 * location, first-run registration, the cart badge, notices, a web home, reload and exit on double
 * back. Each test starts StandIn and clears main.registered, a static flag that would otherwise
 * carry over between launches in the same JVM. launch can first write a login string into the
 * login preferences, so the app starts as a known user. Expectations come from the Home object of
 * StandIn.state(), which several tests edit before launching.
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CoreTest
{
	/**
	 * Kept so a running activity can be sent a new intent; launch replaces this field, activity
	 * and grid together.
	 */
	private ActivityController<main> controller;

	private main activity;

	private GridView grid;

	@Before
	public void setUp() throws Exception
	{
		StandIn.start();
		main.registered = false;
	}

	@After
	public void tearDown() throws Exception
	{
		StandIn.settle();
	}

	private JSONObject home() throws Exception
	{
		return StandIn.state().getJSONObject("Home");
	}

	/**
	 * Starts the launcher; a user that logged in before is given by its login string.
	 */
	private void launch(String loginString) throws Exception
	{
		if (loginString != null)
		{
			// commit writes synchronously, so the login is stored before setup lets the activity
			// read it.
			RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", loginString).commit();
		}
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		grid = (GridView) activity.findViewById(R.id.grid);
	}

	private void awaitHome() throws Exception
	{
		StandIn.await(() -> grid.getAdapter() != null);
	}

	private View cell(int position)
	{
		return grid.getAdapter().getView(position, null, grid);
	}

	private String cellTitle(int position)
	{
		return ((TextView) cell(position).findViewById(R.id.griditem_title)).getText().toString();
	}

	private AlertDialog awaitDialog(String message) throws Exception
	{
		// Only a dialog with exactly this message ends the wait; equals also copes with dialogs
		// whose message is null.
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		// Idling runs the work the click posted, such as starting an activity or finishing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsTheServersActionsAndGroups() throws Exception
	{
		launch(null);
		awaitHome();
		JSONArray actions = home().getJSONArray("Actions");
		// The grid has one cell per action plus a trailing options cell; for example, 6 actions
		// give 7 cells with options at position 6.
		assertEquals(actions.length() + 1, grid.getAdapter().getCount());
		assertEquals(actions.getJSONObject(1).getString("Title"), cellTitle(1));
		assertEquals(activity.getString(R.string.options), cellTitle(actions.length()));
		ListView groups = (ListView) activity.findViewById(R.id.group_list);
		assertEquals(home().getJSONArray("Groups").length(), groups.getAdapter().getCount());
		assertEquals(home().getJSONArray("Groups").getJSONObject(1).getString("Title"), groups.getAdapter().getItem(1));
		assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
	}

	private AlertDialog failedStart() throws Exception
	{
		// The launch fails inside StandIn.down and the dialog is captured there; a retry
		// afterwards succeeds because the block has ended.
		StandIn.down(() ->
		{
			launch("known-user");
			StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		});
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void failedLoadOffersRetryThatShowsTheHome() throws Exception
	{
		click(failedStart(), DialogInterface.BUTTON_POSITIVE);
		awaitHome();
		assertTrue(grid.getAdapter().getCount() > 1);
	}

	@Test
	public void exitFromTheFailureDialogFinishesTheApp() throws Exception
	{
		click(failedStart(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unsuccessfulAnswerShowsItsMessage() throws Exception
	{
		// A different AppID makes the answer unsuccessful, and its message names the app's
		// package.
		StandIn.state().put("AppID", "another.app");
		launch("known-user");
		awaitDialog("未知的应用: " + activity.getPackageName());
	}

	@Test
	public void cellsAndGroupsOpenThroughTheLauncher() throws Exception
	{
		launch(null);
		awaitHome();
		// Cell 0 opens its page with ACTION_VIEW, group 1 opens the about page, cell 2 restarts
		// main with CLEAR_TOP and SINGLE_TOP, and the last cell opens OptionListActivity with
		// isExtends set.
		cell(0).performClick();
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://127.0.0.1:18379/page/site", link.getDataString());
		ListView groups = (ListView) activity.findViewById(R.id.group_list);
		groups.performItemClick(null, 1, 1);
		assertEquals("http://127.0.0.1:18379/page/about", shadowOf(activity).getNextStartedActivity().getDataString());
		cell(2).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		cell(grid.getAdapter().getCount() - 1).performClick();
		Intent options = shadowOf(activity).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("isExtends", false));
	}

	@Test
	public void unknownActionTypeShowsAnError() throws Exception
	{
		// Cell 3 gets a type the launcher does not handle, so clicking it shows
		// action_unsupported.
		home().getJSONArray("Actions").getJSONObject(3).put("Type", 77);
		launch(null);
		awaitHome();
		cell(3).performClick();
		assertEquals(activity.getString(R.string.action_unsupported), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void splashShowsTheIconThenFadesOrOpensTheFirstAction() throws Exception
	{
		launch(null);
		awaitHome();
		// Clicking the icon opens the first action's page and hides the overlay; on the second
		// launch, idling for the Splash Delay hides the overlay by itself.
		View overlay = activity.findViewById(R.id.overlay);
		ImageView icon = (ImageView) activity.findViewById(R.id.overlay_icon);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		StandIn.await(() -> icon.getDrawable() != null);
		icon.performClick();
		assertEquals("http://127.0.0.1:18379/page/site", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(View.GONE, overlay.getVisibility());
		launch(null);
		awaitHome();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(home().getJSONObject("Splash").getInt("Delay")));
		assertEquals(View.GONE, activity.findViewById(R.id.overlay).getVisibility());
	}

	@Test
	public void locationFixStartsTheLoadWithTheLocation() throws Exception
	{
		// With the permission granted and both providers on, the launcher waits for a fix: after
		// 300 ms and an idle there is still no grid. The fix then starts the load, and the
		// location is stored as latitude and longitude joined by a comma.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		launch("known-user");
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(grid.getAdapter());
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(30.5);
		fix.setLongitude(114.25);
		shadowOf(manager).simulateLocation(fix);
		awaitHome();
		assertEquals("30.5,114.25", AppConfig.location);
	}

	@Test
	public void firstStartRegistersOnceAndKeepsTheLogin() throws Exception
	{
		launch(null);
		awaitHome();
		// The first launch with no login registers one user and keeps its LoginString in both the
		// preferences and AppConfig; the second launch reuses it, so Users stays at 1.
		JSONArray users = StandIn.state().getJSONArray("Users");
		assertEquals(1, users.length());
		String loginString = users.getJSONObject(0).getString("LoginString");
		assertEquals(loginString, activity.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertEquals(loginString, AppConfig.loginString);
		assertTrue(main.registered);
		main.registered = false;
		launch(null);
		awaitHome();
		assertEquals(1, StandIn.state().getJSONArray("Users").length());
	}

	@Test
	public void badgeShowsTheUsersCartCount() throws Exception
	{
		// With this template and type 250 on cell 0, that cell shows the cart count, and the grid
		// count equals the action count, so no options cell is added.
		home().put("TemplateID", 26).getJSONArray("Actions").getJSONObject(0).put("Type", 250);
		StandIn.state().getJSONObject("Carts").put("cart-user", new JSONArray("[1,2]"));
		launch("cart-user");
		awaitHome();
		StandIn.await(() -> MyApplication.cartCount == 2);
		TextView badge = (TextView) cell(0).findViewById(R.id.griditem_badge);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("2", badge.getText().toString());
		assertEquals(home().getJSONArray("Actions").length(), grid.getAdapter().getCount());
	}

	@Test
	public void openedNoticeIsStoredAndNotShownAgain() throws Exception
	{
		// Opening the notice stores "1" as NotifyLastID; on the next launch the sleep and idle
		// give a repeated notice time to appear, and none does.
		String message = StandIn.state().getJSONArray("Notices").getJSONObject(0).getString("Message");
		launch("known-user");
		click(awaitDialog(message), DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://127.0.0.1:18379/page/welcome", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("1", activity.getSharedPreferences("settings", 0).getString("NotifyLastID", ""));
		launch("known-user");
		awaitHome();
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()) && ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void cancelledNoticeComesAgain() throws Exception
	{
		String message = StandIn.state().getJSONArray("Notices").getJSONObject(0).getString("Message");
		launch("known-user");
		click(awaitDialog(message), DialogInterface.BUTTON_NEGATIVE);
		// Cancelling leaves NotifyLastID empty; reset clears the recorded dialogs so that
		// awaitDialog can only match a new one.
		assertEquals("", activity.getSharedPreferences("settings", 0).getString("NotifyLastID", ""));
		ShadowAlertDialog.reset();
		launch("known-user");
		awaitDialog(message);
	}

	@Test
	public void webHomeOpensTheAppsLinksAndAsksBeforeDownloads() throws Exception
	{
		home().put("WebHome", "http://127.0.0.1:18379/page/home");
		launch("known-user");
		// With WebHome set, main fills a WebView instead of the grid. Links starting with action:
		// and actiongroup: are taken over and open the matching entry, while other addresses load
		// in place.
		StandIn.await(() -> main.getContent(activity) != null);
		WebView web = (WebView) activity.findViewById(R.id.web_view);
		assertEquals("http://127.0.0.1:18379/page/home", shadowOf(web).getLastLoadedUrl());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:1"));
		assertEquals("http://127.0.0.1:18379/page/event", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:2"));
		assertEquals("http://127.0.0.1:18379/page/about", shadowOf(activity).getNextStartedActivity().getDataString());
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18379/page/other"));
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:18379/page/home");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.web_panel).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
		// A download asks first; the positive button starts an intent for the file's address.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18379/file.apk", "", "", "", 0);
		click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://127.0.0.1:18379/file.apk", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void reloadIntentLoadsTheContentAgain() throws Exception
	{
		launch("known-user");
		awaitHome();
		activity.findViewById(R.id.overlay).setVisibility(View.GONE);
		home().getJSONArray("Actions").getJSONObject(1).put("Title", "新标题");
		// RELOAD sent through newIntent loads the home again in the same activity; the renamed
		// title appears, and the hidden overlay stays hidden.
		Intent reload = new Intent(activity, main.class).putExtra("RELOAD", true);
		controller.newIntent(reload);
		StandIn.await(() -> "新标题".equals(cellTitle(1)));
		assertEquals(View.GONE, activity.findViewById(R.id.overlay).getVisibility());
	}

	@Test
	public void backTwiceLeavesTheApp() throws Exception
	{
		launch("known-user");
		awaitHome();
		// The first back only toasts press_again_exit. After 3 idle seconds a second back again
		// only toasts, showing the window has passed, and an immediate third back finishes.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals(activity.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
