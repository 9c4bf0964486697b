/*
 * Covers the options list, the local settings, update and logout rows, and the push path from
 * broadcast, boot, polling alarm and socket service to notifications. setUp stores a login of me
 * and notice hours from 0 to 23. The boot test reads that login back, and the hours test shows
 * that a start hour of 24 blocks notices. Pushes are either added to the Pushes array of the JSON
 * state or sent as broadcasts. Each notification is looked up by its NewLastID, and its content
 * intent is followed into the notice dialog.
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.Preference;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.push.TuisongService;
import unnamed.AppConfig;
import unnamed.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsPushTest
{
	private Application app;

	/**
	 * The package's default preference file; tests read the notice flag, NewLastID, haveSend and
	 * TSID from it.
	 */
	private SharedPreferences settings;

	private NotificationManager notifications;

	@Before
	public void setUp() throws Exception
	{
		StandIn.start();
		app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "me").putString("username", "user7").commit();
		settings = app.getSharedPreferences("cn.ralrotra.client3368379_preferences", 0);
		settings.edit().putString("starttime", "0").putString("endtime", "23").commit();
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@After
	public void tearDown() throws Exception
	{
		StandIn.settle();
	}

	/**
	 * HideAccount true drops the account row, which leaves three rows instead of four.
	 */
	private OptionListActivity options(boolean hideAccount)
	{
		Intent intent = new Intent(app, OptionListActivity.class).putExtra("isExtends", true).putExtra("HideAccount", hideAccount);
		return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
	}

	private void clickRow(OptionListActivity list, int position)
	{
		// Clicks a fresh row view built by the adapter, then idles so that any dialog or activity
		// it posts appears.
		list.listView.getAdapter().getView(position, null, list.listView).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog awaitDialog(String message) throws Exception
	{
		// Waits until the latest alert's message equals the given text exactly.
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private void clickPositive(AlertDialog dialog)
	{
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private JSONObject push(long id, String content) throws Exception
	{
		// A push record for login me. Its NewLastID becomes the notification ID, which is how the
		// tests look notifications up.
		JSONObject push = new JSONObject().put("LoginStr", "me").put("SCID", 3).put("SoftID", 4).put("NewLastID", id).put("NewContent", content).put("ZhuiType", 1).put("ZhuiID", 9);
		StandIn.state().getJSONArray("Pushes").put(push);
		return push;
	}

	private Intent pushIntent()
	{
		// The action is the push prefix plus the packagesuffix resource. NewLastID 21 makes the
		// notification ID 21.
		return new Intent("android.cn.zhui.push" + app.getString(R.string.packagesuffix)).putExtra("SCID", 3).putExtra("NewLastID", 21L).putExtra("NewContent", "hello").putExtra("ZhuiID", 9);
	}

	@Test
	public void optionsCellOpensTheListWithoutAccountWhenTheHomeHidesIt() throws Exception
	{
		// With HideAccount in the home data, the last grid cell opens the options list without the
		// account row.
		StandIn.state().getJSONObject("Home").put("HideAccount", true);
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		StandIn.await(() -> grid.getAdapter() != null);
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
		OptionListActivity list = Robolectric.buildActivity(OptionListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// Three rows remain, so row 1 shows the third title (index 2). Built with HideAccount
		// false, the same list has four rows.
		assertEquals(3, list.listView.getAdapter().getCount());
		TextView second = (TextView) list.listView.getAdapter().getView(1, null, list.listView).findViewById(R.id.option_textView);
		assertEquals(app.getResources().getStringArray(R.array.option_titles)[2], second.getText().toString());
		assertEquals(4, options(false).listView.getAdapter().getCount());
	}

	@Test
	public void accountRowShowsTheUserAndOpensAccountManagement() throws Exception
	{
		OptionListActivity list = options(false);
		clickRow(list, 1);
		// Row 1 shows the username after the reg_username label, and confirming opens account
		// management.
		AlertDialog dialog = awaitDialog(app.getString(R.string.reg_username) + "：user7");
		clickPositive(dialog);
		assertEquals(ManageAccountActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void updateRowShowsTheRefusalThenTheNewestVersion() throws Exception
	{
		OptionListActivity list = options(false);
		// Row 2 first reports that the app is up to date.
		clickRow(list, 2);
		awaitDialog("已是最新版本");
		// After a VersionCode 2 entry is added, the row offers the update, and the positive button
		// opens its DownloadUrl with ACTION_VIEW.
		StandIn.state().getJSONArray("Versions").put(new JSONObject().put("AppID", app.getPackageName()).put("VersionCode", 2).put("VersionName", "2.0").put("ReleaseNote", "fixes").put("DownloadUrl", "http://127.0.0.1:18379/page/apk"));
		clickRow(list, 2);
		AlertDialog prompt = awaitDialog("发现新版本：立即更新\n版本：2.0\n更新内容：fixes");
		clickPositive(prompt);
		Intent view = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:18379/page/apk", view.getDataString());
	}

	@Test
	public void logoutIsRefusedWithoutAPhoneLoginAndEndsOne() throws Exception
	{
		OptionListActivity list = options(false);
		// Logout asks first. With no PhoneLogins entry for me it fails with a toast, the loading
		// dialog closes and the list stays open.
		clickRow(list, 3);
		clickPositive((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		LoadingDialog loading = OptionListActivity.getLoadingDialog(list);
		StandIn.await(() -> app.getString(R.string.option_logout_fail).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(loading.isShowing());
		assertFalse(list.isFinishing());
		// With an entry present, logout finishes with 10099 and removes the entry.
		StandIn.state().getJSONObject("PhoneLogins").put("me", "user7");
		clickRow(list, 3);
		clickPositive((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		StandIn.await(list::isFinishing);
		assertEquals(10099, shadowOf(list).getResultCode());
		assertFalse(StandIn.state().getJSONObject("PhoneLogins").has("me"));
	}

	@Test
	public void settingsTurnNoticesOffAndOnAndRestartPollingOnAnInterval() throws Exception
	{
		OptionListActivity list = options(false);
		clickRow(list, 0);
		LocalSettingsActivity prefs = Robolectric.buildActivity(LocalSettingsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		Preference notice = prefs.findPreference("bgnotification");
		// The change listener is called directly, so nothing but the listener writes the value.
		// Reading false from settings shows that the listener saves the flag itself.
		notice.getOnPreferenceChangeListener().onPreferenceChange(notice, false);
		// Turning notices off stops CheckNewService and sets the summary to summary_off. Turning
		// them on starts the service again.
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(settings.getBoolean("bgnotification", true));
		assertEquals(app.getString(R.string.summary_off), notice.getSummary());
		notice.getOnPreferenceChangeListener().onPreferenceChange(notice, true);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Preference interval = prefs.findPreference("interval");
		// The default interval summary is 6 hours. 3600000 ms is 60 × 60 × 1000, one hour, and the
		// change restarts the service. A newly created service schedules its repeating alarm with
		// that interval.
		assertEquals("6小时", interval.getSummary());
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "3600000");
		assertEquals("1小时", interval.getSummary());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Robolectric.buildService(CheckNewService.class).create();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertEquals(3600000, shadowOf(alarms).getNextScheduledAlarm().interval);
	}

	@Test
	public void pushBroadcastRaisesANotificationThatOpensTheNoticeDialog() throws Exception
	{
		// setPackage limits the broadcast to this app. The push with NewLastID 21 yields
		// notification 21, whose content intent opens AlarmAlert. Its positive button opens main
		// with the push's SCID and ZhuiID and finishes the dialog.
		app.sendBroadcast(pushIntent().setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(notifications).getNotification(21);
		Intent alert = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), alert.getComponent().getClassName());
		AlarmAlert dialog = Robolectric.buildActivity(AlarmAlert.class, alert).setup().get();
		clickPositive(awaitDialog("hello"));
		Intent opened = shadowOf(dialog).getNextStartedActivity();
		assertEquals(main.class.getName(), opened.getComponent().getClassName());
		assertEquals(3, opened.getIntExtra("SCID", 0));
		assertEquals(9, opened.getIntExtra("ZhuiID", 0));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void twoPushesKeepTheirOwnNoticeBehindEachNotification() throws Exception
	{
		// Two pushes with IDs 21 and 22. The first notification's saved intent must still carry
		// hello and 21, so the second push did not overwrite it.
		app.sendBroadcast(pushIntent().setPackage(app.getPackageName()));
		app.sendBroadcast(pushIntent().putExtra("NewLastID", 22L).putExtra("NewContent", "again").setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		Intent older = shadowOf(shadowOf(notifications).getNotification(21).contentIntent).getSavedIntent();
		assertEquals("hello", older.getStringExtra("NewContent"));
		assertEquals(21L, older.getLongExtra("NewLastID", 0));
		assertEquals("again", shadowOf(shadowOf(notifications).getNotification(22).contentIntent).getSavedIntent().getStringExtra("NewContent"));
	}

	@Test
	public void noNotificationOutsideTheHours() throws Exception
	{
		// With the start hour at 24, the same push intent handed straight to BootReceiver must
		// raise no notification.
		settings.edit().putString("starttime", "24").commit();
		new BootReceiver().onReceive(app, pushIntent());
		assertNull(shadowOf(notifications).getNotification(21));
	}

	@Test
	public void bootWithALoginStartsThePollingService() throws Exception
	{
		// Boot reads the stored login me back into AppConfig.loginString and starts the polling
		// service by its action name.
		AppConfig.loginString = "";
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals("me", AppConfig.loginString);
		assertEquals("cn.ralrotra.client3368379.CheckNewService", shadowOf(app).getNextStartedService().getAction());
	}

	@Test
	public void pollingAlarmRaisesTheUsersNewPushesOnce() throws Exception
	{
		// Both pushes for me are new, so both are notified, and NewLastID is saved as 32, the
		// higher one.
		AppConfig.loginString = "me";
		push(31, "polled");
		push(32, "later");
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(network).setBackgroundDataSetting(true);
		// The network is set connected with background data on before the service is created, so
		// creating it schedules the alarm that the test fires.
		ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Sending the scheduled alarm's PendingIntent runs one poll.
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		StandIn.await(() -> shadowOf(notifications).getNotification(32) != null);
		assertEquals("polled", shadowOf(shadowOf(notifications).getNotification(31).contentIntent).getSavedIntent().getStringExtra("NewContent"));
		assertEquals(32, settings.getLong("NewLastID", 0));
		// Destroying the service must cancel the alarm.
		service.destroy();
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void socketPushReachesTheNotificationsAndKeepsItsTsid() throws Exception
	{
		// Once started, the socket service sets haveSend and stores a non-empty TSID.
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class, new Intent("cn.ralrotra.push.TuisongService")).create().startCommand(0, 1);
		StandIn.await(() -> settings.getBoolean("haveSend", false));
		String tsid = settings.getString("TSID", "");
		assertTrue(tsid.length() > 0);
		// A push added afterwards reaches notification 41, and PushSent records 41 under that
		// TSID.
		push(41, "pushed");
		StandIn.await(() -> shadowOf(notifications).getNotification(41) != null);
		assertEquals(41, StandIn.state().getJSONObject("PushSent").getLong(tsid));
		service.destroy();
	}
}
