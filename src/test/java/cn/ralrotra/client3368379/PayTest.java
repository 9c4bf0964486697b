/*
 * Tests the payment screens: WeShopPayActivity, opened from the pay-order cell, and
 * PaylistActivity, opened from the module-pay cell, each listing pay methods as rows. Rows are
 * clicked on freshly built row views, and outcomes are read from the alerts, toasts, started
 * intents and result codes they produce. OrderQueryer.setAnswer fixes the payer's reply, and the
 * PayOrders entry 1001 in the JSON state fixes whether the order counts as paid. The
 * ActivityController is kept where a test needs pause and resume to act as a return from a payment
 * page.
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import com.hxcr.umspay.activity.Initialize;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.OrderQueryer;

@RunWith(RobolectricTestRunner.class)
public class PayTest
{
	/**
	 * Set only in openCell; setUp does not create the launcher here.
	 */
	private main home;

	@Before
	public void setUp() throws Exception
	{
		StandIn.startKnownUser();
	}

	@After
	public void tearDown() throws Exception
	{
		// Restores the 6001 answer after every test, because the static setAnswer state outlives a
		// single test.
		OrderQueryer.setAnswer("resultStatus={6001};memo={};result={}");
		StandIn.settle();
	}

	private static JSONObject order() throws Exception
	{
		// Pay order for TID 1001, the one the pay-order cell opens; tests set its Paid flag.
		return StandIn.state().getJSONObject("PayOrders").getJSONObject("1001");
	}

	/**
	 * Clicks the launcher's cell of the action type and returns the screen that it starts.
	 */
	private Intent openCell(int type) throws Exception
	{
		home = StandIn.launcher();
		return StandIn.clickCell(home, type);
	}

	/**
	 * Returns the controller rather than the activity so that tests can pause and resume the
	 * screen.
	 */
	private ActivityController<WeShopPayActivity> payScreen() throws Exception
	{
		return Robolectric.buildActivity(WeShopPayActivity.class, openCell(400)).setup();
	}

	private static void row(Activity activity, int position)
	{
		ListView list = (ListView) activity.findViewById(R.id.pay_list);
		// Builds a new, unattached row view for position and clicks it, so the row's own click
		// listener must do the work; the list's item listener is not involved.
		list.getAdapter().getView(position, null, list).performClick();
	}

	private static AlertDialog awaitAlert(Activity activity, int message) throws Exception
	{
		// Waits for a showing alert whose message equals the resource text. String.valueOf turns a
		// null message into the text null, so an alert without a message never matches.
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing() && activity.getString(message).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		// idle runs whatever the button's handler posted, such as the next dialog or a started
		// activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertPurchaseResult(Intent intent, boolean paid)
	{
		// The default for buyok is the opposite of paid, so a missing extra fails the check either
		// way.
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(200003, ((ActionItem) intent.getSerializableExtra("ActionItem")).type);
		assertEquals(paid, intent.getBooleanExtra("buyok", !paid));
	}

	@Test
	public void payOrderCellOpensThePayScreenWithItsTypes() throws Exception
	{
		// Cell 400 starts the pay screen for TID 1001 with 60235 as the result code it will
		// return. The screen lists five pay methods.
		Intent intent = openCell(400);
		assertEquals(WeShopPayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1001, intent.getLongExtra("TID", 0));
		assertEquals(60235, intent.getIntExtra("ResultCode", 0));
		WeShopPayActivity activity = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
		assertEquals(5, ((ListView) activity.findViewById(R.id.pay_list)).getAdapter().getCount());
	}

	@Test
	public void payerAnswersUnpaid() throws Exception
	{
		WeShopPayActivity activity = payScreen().get();
		// Row 0 with the default 6001 answer shows the matching error and keeps the screen open.
		row(activity, 0);
		awaitAlert(activity, R.string.alpay_error_6001);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void missingPlugInOffersToTryAgain() throws Exception
	{
		WeShopPayActivity activity = payScreen().get();
		// Row 1 fails because its plug-in is missing. The positive button retries, which must show
		// a new alert with the same message rather than the old one.
		row(activity, 1);
		AlertDialog first = awaitAlert(activity, R.string.paymentfailmessage);
		click(first, DialogInterface.BUTTON_POSITIVE);
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
		assertTrue(awaitAlert(activity, R.string.paymentfailmessage) != first);
	}

	@Test
	public void payPageIsCheckedOnReturn() throws Exception
	{
		ActivityController<WeShopPayActivity> controller = payScreen();
		WeShopPayActivity activity = controller.get();
		// Row 2 starts an ACTION_VIEW page whose data holds T1001.
		row(activity, 2);
		Intent page = StandIn.awaitStarted(activity);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().contains("T1001"));
		// Each pause and resume asks to check the payment. While the order is unpaid the check
		// gives pay_not_confirmed and the screen stays. Once Paid is set, it opens the paid result
		// and finishes with 1.
		controller.pause().resume();
		click(awaitAlert(activity, R.string.pay_check_message), DialogInterface.BUTTON_POSITIVE);
		StandIn.await(() -> activity.getString(R.string.pay_not_confirmed).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		order().put("Paid", true);
		controller.pause().resume();
		click(awaitAlert(activity, R.string.pay_check_message), DialogInterface.BUTTON_POSITIVE);
		assertPurchaseResult(StandIn.awaitStarted(activity), true);
		assertEquals(1, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void socialCardNeedsLoginThenDownloadsThePlugIn() throws Exception
	{
		WeShopPayActivity activity = payScreen().get();
		// With an empty login string, row 4 starts login instead. With a login it starts the
		// plug-in Initialize screen, whose xml extra carries T1001 as the third field separated by
		// |.
		AppConfig.loginString = "";
		row(activity, 4);
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		AppConfig.loginString = "known-user";
		row(activity, 4);
		Intent plugIn = StandIn.awaitStarted(activity);
		assertEquals(Initialize.class.getName(), plugIn.getComponent().getClassName());
		assertEquals("T1001", plugIn.getStringExtra("xml").split("\\|")[2]);
		// A cancelled plug-in leads to a download offer. After accepting, the install intent
		// points at an APK whose length equals totalSize, and the progress dialog reads 100.
		shadowOf(activity).receiveResult(plugIn, Activity.RESULT_CANCELED, null);
		click(awaitAlert(activity, R.string.umspay_download_message), DialogInterface.BUTTON_POSITIVE);
		Intent install = StandIn.awaitStarted(activity);
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals(activity.totalSize, apk.length());
		assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
	}

	@Test
	public void leavingReturnsOneAndOpensTheUnpaidResult() throws Exception
	{
		WeShopPayActivity activity = payScreen().get();
		// The back control asks first; leaving opens the unpaid result and returns 1.
		activity.findViewById(R.id.pay_back).performClick();
		click(awaitAlert(activity, R.string.pay_leave_message), DialogInterface.BUTTON_POSITIVE);
		assertPurchaseResult(StandIn.awaitStarted(activity), false);
		assertEquals(1, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void modulePayCellSaysThePlugInIsMissing() throws Exception
	{
		// Cell 401 lists two rows. Row 1 reports the missing plug-in, and the negative button just
		// closes that alert.
		Intent intent = openCell(401);
		PaylistActivity activity = Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
		assertEquals(2, ((ListView) activity.findViewById(R.id.pay_list)).getAdapter().getCount());
		row(activity, 1);
		click(awaitAlert(activity, R.string.unionpay_not_installed), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// With PayItems replaced by an empty object, the same row gives the pay_error toast and
		// closes its wait dialog.
		StandIn.state().put("PayItems", new JSONObject());
		row(activity, 1);
		StandIn.await(() -> activity.getString(R.string.pay_error).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void paidAnswerCountsOnlyWithTheOrdersId() throws Exception
	{
		// A 9000 answer counts only when out_trade_no equals T followed by the order ID. T999
		// leaves the screen waiting; T1001 opens the paid result and returns 60235 from the
		// ResultCode extra.
		OrderQueryer.setAnswer("resultStatus={9000};memo={};result={out_trade_no=\"T999\"}");
		WeShopPayActivity activity = payScreen().get();
		row(activity, 0);
		awaitAlert(activity, R.string.alpay_inform_please_wait);
		assertFalse(activity.isFinishing());
		OrderQueryer.setAnswer("resultStatus={9000};memo={};result={out_trade_no=\"T1001\"}");
		row(activity, 0);
		assertPurchaseResult(StandIn.awaitStarted(activity), true);
		assertEquals(60235, shadowOf(activity).getResultCode());
	}

	@Test
	public void failedPayAnswerClosesTheWaitDialog() throws Exception
	{
		// With the order already paid, row 1 shows a wait dialog that must close when the request
		// fails. After settle, no other dialog may have replaced it, and the error title is shown
		// as a toast.
		order().put("Paid", true);
		WeShopPayActivity activity = payScreen().get();
		row(activity, 1);
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		StandIn.await(() -> !wait.isShowing());
		StandIn.settle();
		assertTrue(ShadowDialog.getLatestDialog() == wait);
		assertEquals(activity.getString(R.string.dialog_error_title), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedPayCheckCountsAsUnpaid() throws Exception
	{
		ActivityController<WeShopPayActivity> controller = payScreen();
		WeShopPayActivity activity = controller.get();
		row(activity, 2);
		StandIn.awaitStarted(activity);
		controller.pause().resume();
		AlertDialog check = awaitAlert(activity, R.string.pay_check_message);
		// Inside StandIn.down the check request fails, and a failed check must give the same
		// not-confirmed toast as an unpaid order.
		StandIn.down(() ->
		{
			click(check, DialogInterface.BUTTON_POSITIVE);
			StandIn.await(() -> activity.getString(R.string.pay_not_confirmed).equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
