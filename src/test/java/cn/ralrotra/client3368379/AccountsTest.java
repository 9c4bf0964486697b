/*
 * Robolectric tests for the account screens. setUp seeds one user into the Users array of
 * StandIn.state(), sets AppConfig.loginString to that user's login string and builds a
 * BaseActivity. Each test then either launches a screen through ActionLauncher or picks a row of
 * the manage-account list. It fills EditTexts by id, clicks a button, and waits with StandIn.await
 * for a toast, a finishing screen or a change to that state. The tests check results in the login
 * preferences, in AppConfig and in the seeded JSON entry.
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionType;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest
{
	/**
	 * Host activity that every launch starts from; it is rebuilt for each test, after the seeded
	 * user exists.
	 */
	private BaseActivity base;

	/**
	 * The seeded user's JSON object is kept so tests can read server-side changes straight from
	 * it, such as the new password or name.
	 */
	private JSONObject alice;

	@Before
	public void setUp() throws Exception
	{
		// start() comes first because the seeded user is put into the state it exposes.
		StandIn.start();
		alice = new JSONObject().put("LoginString", "alice-login").put("UserName", "alice").put("PassWord", "secret");
		StandIn.state().getJSONArray("Users").put(alice);
		// Matches the seeded LoginString, so screens opened from base act for that user unless a
		// test clears it.
		AppConfig.loginString = "alice-login";
		base = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	@After
	public void tearDown() throws Exception
	{
		// Runs after every test; the login test also calls it mid-way to let work finish before
		// asserting that no toast appeared.
		StandIn.settle();
	}

	/**
	 * ActionLauncher only starts the intent. The returned Intent is opened by the caller with
	 * open(), so one test can inspect the intent and then build the screen.
	 */
	private Intent launch(int type) throws Exception
	{
		ActionItem item = new ActionItem();
		item.type = type;
		ActionLauncher.launch(base, item, null);
		return StandIn.awaitStarted(base);
	}

	private Intent manageItem(int position) throws Exception
	{
		// List positions 0 to 3 open change username, change password, login and user info, in
		// that order; the first test pins this mapping.
		ManageAccountActivity manage = open(ManageAccountActivity.class, launch(ActionType.MANAGE_ACCOUNT));
		shadowOf(manage.listView).performItemClick(position);
		return StandIn.awaitStarted(manage);
	}

	/**
	 * setup() takes the activity through create, start and resume with the given intent, as a real
	 * launch would.
	 */
	private static <T extends Activity> T open(Class<T> type, Intent intent)
	{
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * values are paired with fields by index, so there must be at least as many values as fields.
	 */
	private static void submit(Activity activity, int button, int[] fields, String... values)
	{
		// Every field is written before the single click, so the screen reads all inputs in one
		// pass.
		for (int i = 0; i < fields.length; i++)
		{
			((EditText) activity.findViewById(fields[i])).setText(values[i]);
		}
		activity.findViewById(button).performClick();
	}

	/**
	 * Resetting after reading makes the next awaitToast wait for a new toast rather than return
	 * this one again.
	 */
	private static String awaitToast() throws Exception
	{
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		String text = ShadowToast.getTextOfLatestToast();
		ShadowToast.reset();
		return text;
	}

	private static SharedPreferences login(Activity activity)
	{
		return activity.getSharedPreferences("login", 0);
	}

	/**
	 * Assumes the click shows an AlertDialog and returns the latest one; buttons are then clicked
	 * on it by constant.
	 */
	private static AlertDialog dialog(Activity activity, int button)
	{
		activity.findViewById(button).performClick();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void manageAccountOpensEachAccountScreen() throws Exception
	{
		// Index i here is list position i in manageItem.
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		for (int i = 0; i < screens.length; i++)
		{
			Intent intent = manageItem(i);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Every screen opened from the manage list carries isExtends=true.
			assertTrue(intent.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void loginChecksThePasswordAndStoresTheLoginString() throws Exception
	{
		// Cleared so the login screen starts as if no user is logged in.
		AppConfig.loginString = "";
		LoginActivity login = open(LoginActivity.class, launch(ActionType.LOGIN));
		int[] fields = { R.id.login_username, R.id.login_password };
		// A one-space password produces no toast even after settle(), so this input never reaches
		// a reply the screen reports.
		submit(login, R.id.login_submit, fields, "alice", " ");
		StandIn.settle();
		assertNull(ShadowToast.getTextOfLatestToast());
		submit(login, R.id.login_submit, fields, "alice", "wrong");
		// A wrong password gives the error toast and leaves the screen open.
		assertEquals("用户名或密码错误", awaitToast());
		assertFalse(login.isFinishing());
		submit(login, R.id.login_submit, fields, "alice", "secret");
		StandIn.await(login::isFinishing);
		// Success stores the login string both in the "login" preferences and in AppConfig, and
		// finishes with RESULT_OK.
		assertEquals("alice-login", login(login).getString("loginstr", null));
		assertEquals("alice-login", AppConfig.loginString);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
	}

	@Test
	public void registrationFromUserInfoComparesPasswordsAndRefusesATakenName() throws Exception
	{
		// An empty stored login string makes the user-info button offer login and registration;
		// its dialog's neutral button leads to registration.
		login(base).edit().putString("loginstr", "").commit();
		UserInfoActivity info = open(UserInfoActivity.class, manageItem(3));
		dialog(info, R.id.user_info_action).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Idling the main looper delivers the click. The listener then starts the registration
		// screen and finishes the user-info screen.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = StandIn.awaitStarted(info);
		assertTrue(info.isFinishing());
		int[] fields = { R.id.reg_username, R.id.reg_password, R.id.reg_password2, R.id.reg_mobile };
		String[] answers = { "注册成功", "用户名已存在" };
		for (String answer : answers)
		{
			RegActivity reg = open(RegActivity.class, intent);
			// The footer is the second child of mainLayout's first child; it holds reg_footer
			// until an answer replaces it.
			TextView footer = (TextView) ((ViewGroup) reg.mainLayout.getChildAt(0)).getChildAt(1);
			assertEquals(reg.getString(R.string.reg_footer), footer.getText().toString());
			submit(reg, R.id.reg_submit, fields, "bob", "pw1", "pw2", "");
			// Different passwords replace the footer text with the mismatch message, and no
			// request is needed for the assert.
			StandIn.await(() -> !footer.getText().toString().equals(reg.getString(R.string.reg_footer)));
			assertEquals(reg.getString(R.string.reg_password_mismatch), footer.getText().toString());
			// The same name is submitted on both passes. The first pass succeeds and finishes the
			// screen; the second gets the taken-name answer and stays open.
			submit(reg, R.id.reg_submit, fields, "bob", "pw1", "pw1", "13800000000");
			StandIn.await(() -> !footer.getText().toString().equals(reg.getString(R.string.reg_password_mismatch)));
			assertEquals(answer, footer.getText().toString());
			assertEquals(answer == answers[0], reg.isFinishing());
		}
		// Both passes together add just one user to the two-element array. The new user's login
		// string and name replace the stored ones.
		assertEquals(2, StandIn.state().getJSONArray("Users").length());
		assertEquals(StandIn.state().getJSONArray("Users").getJSONObject(1).getString("LoginString"), login(base).getString("loginstr", null));
		assertEquals("bob", login(base).getString("username", null));
	}

	@Test
	public void logoutFromUserInfoEmptiesTheLogin() throws Exception
	{
		login(base).edit().putString("loginstr", "alice-login").putString("username", "alice").commit();
		// Logout must also clear TSID and haveSend in this preferences file, so both are set
		// beforehand.
		SharedPreferences settings = base.getSharedPreferences("cn.ralrotra.client3368379_preferences", 0);
		settings.edit().putString("TSID", "t1").putBoolean("haveSend", true).commit();
		UserInfoActivity info = open(UserInfoActivity.class, manageItem(3));
		assertEquals("alice", ((TextView) info.findViewById(R.id.user_info_name)).getText().toString());
		// The positive button of the logout dialog logs out once the looper is idled.
		dialog(info, R.id.user_info_action).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", login(base).getString("loginstr", null));
		assertEquals("", AppConfig.loginString);
		assertEquals("", settings.getString("TSID", null));
		assertFalse(settings.getBoolean("haveSend", true));
		// Logout clears the login string in the preferences and in AppConfig, then finishes with
		// result code 1.
		assertEquals(1, shadowOf(info).getResultCode());
		assertTrue(info.isFinishing());
	}

	@Test
	public void changePasswordNeedsTheOldOne() throws Exception
	{
		// Set to the seeded password; after a successful change this stored copy is emptied, as
		// the last assert shows.
		login(base).edit().putString("password", "secret").commit();
		ChangePasswordActivity change = open(ChangePasswordActivity.class, manageItem(1));
		int[] fields = { R.id.change_password_old, R.id.change_password_new };
		// A wrong old password yields an error toast and keeps the screen open.
		submit(change, R.id.change_password_submit, fields, "wrong", "new1");
		assertEquals("密码错误", awaitToast());
		assertFalse(change.isFinishing());
		submit(change, R.id.change_password_submit, fields, "secret", "new1");
		assertEquals("修改成功", awaitToast());
		StandIn.await(change::isFinishing);
		// The new password reaches the seeded entry itself.
		assertEquals("new1", alice.getString("PassWord"));
		assertEquals("", login(base).getString("password", null));
	}

	@Test
	public void changeUsernameRefusesATakenName() throws Exception
	{
		// A second user already holds the name that the first submit tries to take.
		StandIn.state().getJSONArray("Users").put(new JSONObject().put("UserName", "carol").put("PassWord", "x"));
		ChangeUsernameActivity change = open(ChangeUsernameActivity.class, manageItem(0));
		int[] fields = { R.id.change_username_name, R.id.change_username_password };
		submit(change, R.id.change_username_submit, fields, "carol", "secret");
		assertEquals("用户名已存在", awaitToast());
		submit(change, R.id.change_username_submit, fields, "dave", "secret");
		assertEquals("修改成功", awaitToast());
		// Success both renames the seeded entry and stores the new name in the login preferences.
		assertTrue(change.isFinishing());
		assertEquals("dave", alice.getString("UserName"));
		assertEquals("dave", login(base).getString("username", null));
	}

	@Test
	public void phoneLoginSendsACodeAndLogsInWithIt() throws Exception
	{
		// Tasks handed to the overridden AsyncTask executor are dropped for this test; the code
		// requests below still complete.
		ShadowPausedAsyncTask.overrideExecutor(task -> {});
		BaseActivity screen = open(BaseActivity.class, launch(ActionType.WESHOP_LOGIN));
		int[] phone = { R.id.weshop_login_phone };
		// A too-short number is refused with the phone_invalid toast and no request.
		submit(screen, R.id.weshop_login_send, phone, "123");
		assertEquals(screen.getString(R.string.phone_invalid), awaitToast());
		// An 11-character number containing a letter gets past that check. It is answered with a
		// dialog carrying the format error instead of a toast.
		submit(screen, R.id.weshop_login_send, phone, "1380000000a");
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("手机号码格式不正确", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		submit(screen, R.id.weshop_login_send, phone, "13800000000");
		// The send button is disabled right after a valid number is submitted. The await then
		// waits until a code is recorded under that number.
		assertFalse(screen.findViewById(R.id.weshop_login_send).isEnabled());
		StandIn.await(() -> StandIn.state().getJSONObject("PhoneCodes").has("13800000000"));
		int[] code = { R.id.weshop_login_code };
		submit(screen, R.id.weshop_login_submit, code, "000000");
		assertEquals("验证码错误", awaitToast());
		assertFalse(screen.isFinishing());
		// The correct code is read back from PhoneCodes, so the test never needs to know how codes
		// are made.
		submit(screen, R.id.weshop_login_submit, code, StandIn.state().getJSONObject("PhoneCodes").getString("13800000000"));
		assertEquals("登录成功", awaitToast());
		assertTrue(screen.isFinishing());
		// Login sets the static MyApplication.userInfo and records the phone number under the
		// current login string.
		assertEquals(2, MyApplication.userInfo.userId);
		assertEquals("13800000000", StandIn.state().getJSONObject("PhoneLogins").getString("alice-login"));
	}

	@Test
	public void shopButtonsOpenTheShopLinks() throws Exception
	{
		// An empty first link makes its button toast no_shop_link. The second link opens as a view
		// intent and is reset afterwards, because the field is static.
		MyApplication.shopLink = "";
		MyApplication.secondShopLink = "http://127.0.0.1:18379/page/shop2";
		BaseActivity screen = open(BaseActivity.class, launch(ActionType.WESHOP_LOGIN));
		screen.findViewById(R.id.weshop_login_shop).performClick();
		assertEquals(screen.getString(R.string.no_shop_link), awaitToast());
		screen.findViewById(R.id.weshop_login_shop2).performClick();
		assertEquals(MyApplication.secondShopLink, StandIn.awaitStarted(screen).getDataString());
		MyApplication.secondShopLink = "";
	}
}
