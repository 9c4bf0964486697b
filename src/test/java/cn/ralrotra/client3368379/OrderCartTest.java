/*
 * Drives the cart, order confirmation and buy-now screens through Robolectric, checking both what
 * the screens show and what ends up in the JSON state returned by StandIn.state(). Each test
 * starts from a known-user login and a new launcher in setUp. Screens are built from the intents
 * that earlier screens start, so a test walks cart, order, receiver and pay screens in the order a
 * user would. Results that an activity stack would normally route back are handed over explicitly
 * with receiveResult, which is why the receiver helpers keep the request intent.
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.time.Duration;

import cn.ralrotra.client3368379.view.WeShopOrderCartView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CartGroupInfo;
import unnamed.LoadingDialog;

/**
 * ListView only creates child views for rows that fit on screen, so the tall qualifier gives
 * enough height for the rows the tests reach with getChildAt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class OrderCartTest
{
	/**
	 * Launcher activity, created again in setUp for each test; its cells are clicked to open the
	 * screens under test.
	 */
	private main home;

	@Before
	public void setUp() throws Exception
	{
		StandIn.startKnownUser();
		home = StandIn.launcher();
	}

	@After
	public void tearDown() throws Exception
	{
		StandIn.settle();
	}

	/**
	 * Clicks the launcher cell of the given action type and builds the activity that the resulting
	 * intent names.
	 */
	private BaseActivity openCell(int type) throws Exception
	{
		return screen(StandIn.clickCell(home, type));
	}

	private static BaseActivity screen(Intent intent)
	{
		// Each screen here is a BaseActivity built from the intent and taken through setup() to
		// resumed and visible, so that clicks and layout work on it.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().visible().get();
	}

	private static WeShopOrderCartView orderCart(BaseActivity activity) throws Exception
	{
		// Waits until a ListView exists in the layout, then lets the looper run so the list's rows
		// are laid out before callers read its children.
		StandIn.await(() -> StandIn.find(activity.mainLayout, ListView.class, null) != null);
		frames();
		return StandIn.find(activity.mainLayout, WeShopOrderCartView.class, null);
	}

	private static void click(View root, String text)
	{
		// A text with no matching view leaves find returning nothing, and the click then fails
		// with a NullPointerException.
		StandIn.find(root, TextView.class, text).performClick();
	}

	private static void frames() throws Exception
	{
		// Advances the paused main looper by 50 ms and runs every task due in that window,
		// including delayed posts that a plain idle would leave queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	private static String awaitAlert() throws Exception
	{
		// A LoadingDialog is skipped, so the wait ends only when an alert that carries a message
		// is the latest one.
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * The receiver screen (210 or 211) that the cart's address block opens.
	 */
	private static BaseActivity receiverScreen(BaseActivity cart, int type, Intent[] request) throws Exception
	{
		// request works as an out-parameter: the started intent is stored in request[0] so the
		// caller can later pass it to receiveResult on the cart, because the return value is the
		// receiver screen itself.
		WeShopOrderCartView.getAddressHintView(orderCart(cart)).performClick();
		request[0] = StandIn.awaitStarted(cart);
		// In these tests the block opens 211 while the user has no stored receiver and 210 once
		// one exists.
		assertEquals(type, ((ActionItem) request[0].getSerializableExtra("ActionItem")).type);
		return screen(request[0]);
	}

	private static BaseActivity addReceiver(BaseActivity form, String area) throws Exception
	{
		// Values for the form's empty text fields, in the order they are found. Only the area
		// differs between calls, which lets the coffee shop's delivery rule be checked per area.
		String[] values = { "张三", "13800000000", area, "西湖路1号" };
		for (int i = 0; i < values.length; i++)
		{
			((EditText) StandIn.find(form.mainLayout, EditText.class, "")).setText(values[i]);
		}
		// Confirming must finish the form with 10003, the code that callers then pass on with
		// receiveResult.
		click(form.mainLayout, form.getString(R.string.label_ok));
		StandIn.await(form::isFinishing);
		assertEquals(10003, shadowOf(form).getResultCode());
		return form;
	}

	private static JSONArray login(String key) throws Exception
	{
		// Returns the known-user array under key. Tests append to it before opening a screen so
		// the screen loads that data, and read it afterwards to see what the app changed.
		return StandIn.state().getJSONObject(key).getJSONArray("known-user");
	}

	@Test
	public void settleShowsBothShopsAndAsksForTheAddressFirst() throws Exception
	{
		// One cart line for product 3, added before the cart cell (250) is opened so that the cart
		// loads it.
		login("Carts").put(new JSONObject().put("ID", 3).put("ProductID", 3).put("Count", 1));
		BaseActivity cart = openCell(250);
		click(cart.mainLayout, cart.getString(R.string.cart_settle));
		BaseActivity order = screen(StandIn.awaitStarted(cart));
		WeShopOrderCartView view = orderCart(order);
		assertEquals(2, view.groups.size());
		assertEquals(5, WeShopOrderCartView.getCartAdapter(view).getCount());
		ListView list = StandIn.find(view, ListView.class, null);
		// clickOnItem picks the first entry of the gift list alert. frames then lets the list
		// rebind row 0 before its action label is read.
		list.getChildAt(0).findViewById(R.id.row_cart_item_gift).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		frames();
		assertEquals("5元满减", ((TextView) list.getChildAt(0).findViewById(R.id.row_cart_item_action)).getText().toString());
		// Submitting without a receiver must stop at the address alert before any order is
		// written, so Orders stays empty.
		click(view, order.getString(R.string.submit_order));
		assertEquals("请填写收货地址！", awaitAlert());
		assertEquals(0, StandIn.state().getJSONArray("Orders").length());
	}

	@Test
	public void aRecycledQuantityFieldKeepsOneWatcher() throws Exception
	{
		login("Carts").put(new JSONObject().put("ID", 3).put("ProductID", 3).put("Count", 1));
		// Cell 360 opens the order screen directly, without the cart's settle button.
		WeShopOrderCartView view = orderCart(openCell(360));
		ListView list = StandIn.find(view, ListView.class, null);
		// With a null convertView, getView builds a new row for position 1. Its watcher count is
		// recorded before the row is reused.
		View row = WeShopOrderCartView.getCartAdapter(view).getView(1, null, list);
		EditText quantity = (EditText) row.findViewById(R.id.row_cart_item_quantity);
		int watchers = shadowOf(quantity).getWatchers().size();
		// Passing the same row back for position 4 rebinds it as a recycled view. The watcher
		// count must stay the same, so binding must not add another TextWatcher each time.
		WeShopOrderCartView.getCartAdapter(view).getView(4, row, list);
		assertEquals(watchers, shadowOf(quantity).getWatchers().size());
	}

	@Test
	public void receiversFreightRemarkAndCouponMakeTwoOrdersToPay() throws Exception
	{
		login("Carts").put(new JSONObject().put("ID", 3).put("ProductID", 3).put("Count", 1));
		BaseActivity order = openCell(360);
		WeShopOrderCartView view = orderCart(order);
		// One-slot holder that receiverScreen fills with the request intent of each receiver
		// screen it opens; the second visit reuses the slot.
		Intent[] request = new Intent[1];
		// No receiver is stored yet, so the address block opens the add form (211) straight away.
		BaseActivity form = addReceiver(receiverScreen(order, 211, request), "上海");
		// The form's result is handed to the order screen by hand, because separately built
		// activities do not deliver results to each other.
		shadowOf(order).receiveResult(request[0], 10003, shadowOf(form).getResultIntent());
		assertEquals("收货人 张三  西湖路1号", WeShopOrderCartView.getAddressView(view).getText().toString());
		CartGroupInfo coffee = view.groups.get(1).get(0);
		// Group 1 is the coffee shop. With the first area, its first item's code becomes the
		// unable_service text, and the await holds until that update has arrived.
		StandIn.await(() -> order.getString(R.string.unable_service).equals(coffee.code));
		assertEquals("合计：¥102.00", WeShopOrderCartView.getTotalView(view).getText().toString());
		ListView list = StandIn.find(view, ListView.class, null);
		((EditText) list.getChildAt(1).findViewById(R.id.row_cart_item_quantity)).setText("要新茶");
		// The text typed into child 1 just above ends up URL-encoded as sellerComment_1 and as the
		// first order's Remark, as the final assertions check. Submitting now is refused because
		// the coffee shop does not deliver to the first area.
		click(view, order.getString(R.string.submit_order));
		assertEquals("咖啡小铺不配送至此地区", awaitAlert());

		// With one receiver stored, the block now opens the list (210), and a second receiver is
		// added through the list's own add form.
		BaseActivity receivers = receiverScreen(order, 210, request);
		click(receivers.mainLayout, receivers.getString(R.string.receiver_add));
		Intent add = StandIn.awaitStarted(receivers);
		BaseActivity second = addReceiver(screen(add), "杭州");
		// The add form's result reaches the list, which then finishes with 10003 itself and is
		// forwarded to the order screen through the saved request.
		shadowOf(receivers).receiveResult(add, 10003, shadowOf(second).getResultIntent());
		assertEquals(10003, shadowOf(receivers).getResultCode());
		shadowOf(order).receiveResult(request[0], 10003, shadowOf(receivers).getResultIntent());
		// Once the coffee item's code is the freight label, the total rises from 102.00 to 107.00;
		// the extra 5.00 comes with that freight.
		StandIn.await(() -> "运费".equals(coffee.code));
		assertEquals("合计：¥107.00", WeShopOrderCartView.getTotalView(view).getText().toString());
		// Choosing the 10-yuan coupon and submitting starts the pay screen, and the order screen
		// returns 10009.
		click(view, "满减券10元");
		click(view, order.getString(R.string.submit_order));
		Intent pay = StandIn.awaitStarted(order);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(10009, shadowOf(order).getResultCode());
		assertEquals("&sellerComment_1=" + URLEncoder.encode("要新茶", "UTF-8"), WeShopOrderCartView.getCommentParams(view));
		JSONArray orders = StandIn.state().getJSONArray("Orders");
		// TIDs must list the IDs of the two created orders, in Orders order, joined by a comma.
		assertEquals(orders.getJSONObject(0).getString("ID") + "," + orders.getJSONObject(1).getString("ID"), pay.getStringExtra("TIDs"));
		assertEquals("要新茶", orders.getJSONObject(0).getString("Remark"));
		assertEquals("47.00", orders.getJSONObject(0).getString("Total"));
		// One coupon is used up, the second order is queued in PayOrders, and the cart is emptied.
		assertEquals(1, login("Coupons").length());
		assertTrue(StandIn.state().getJSONObject("PayOrders").has(orders.getJSONObject(1).getString("ID")));
		assertEquals(0, login("Carts").length());
	}

	@Test
	public void aCouponCoveringAllOpensThePurchaseResult() throws Exception
	{
		// The stored receiver has an empty street, so the address line ends with the area alone.
		StandIn.state().getJSONObject("Receivers").put("known-user", new JSONArray().put(new JSONObject().put("ID", 1).put("Name", "李四").put("Phone", "139").put("Area", "杭州").put("Street", "").put("CityID", 1)));
		BaseActivity order = openCell(360);
		WeShopOrderCartView view = orderCart(order);
		Intent[] request = new Intent[1];
		BaseActivity receivers = receiverScreen(order, 210, request);
		ListView list = StandIn.find(receivers.mainLayout, ListView.class, null);
		// frames lays the receiver list out so that child 0 exists. Clicking that child picks the
		// receiver and returns 10002, not the 10003 of the add form.
		frames();
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(10002, shadowOf(receivers).getResultCode());
		shadowOf(order).receiveResult(request[0], 10002, shadowOf(receivers).getResultIntent());
		assertEquals("收货人 李四  杭州", WeShopOrderCartView.getAddressView(view).getText().toString());
		// A 100 coupon covers the whole order, so submitting skips the pay screen, opens the
		// purchase result (200003) showing buy_ok, and stores the order as paid.
		click(view, "无门槛券100元");
		click(view, order.getString(R.string.submit_order));
		BaseActivity result = screen(StandIn.awaitStarted(order));
		assertEquals(200003, ((ActionItem) result.getIntent().getSerializableExtra("ActionItem")).type);
		assertTrue(StandIn.find(result.mainLayout, TextView.class, result.getString(R.string.buy_ok)) != null);
		assertEquals("paid", StandIn.state().getJSONArray("Orders").getJSONObject(0).getString("State"));
	}

	@Test
	public void buyPageCouponLowersTheTotalAndTheOrderGoesToPay() throws Exception
	{
		// The receiver carries only ID and CityID, which is enough for the buy page to submit.
		StandIn.state().getJSONObject("Receivers").put("known-user", new JSONArray().put(new JSONObject().put("ID", 1).put("CityID", 1)));
		ActionItem item = new ActionItem();
		item.type = 230;
		// Buy-now parameters: product 1, SKU 11, two pieces. The page shows 24.00 before any
		// coupon is chosen.
		item.actionParam = "ProductID=1&SkuID=11&BuyCount=2";
		ActionLauncher.launch(home, item, null);
		BaseActivity page = screen(StandIn.awaitStarted(home));
		assertTrue(StandIn.find(page.mainLayout, TextView.class, "¥24.00") != null);
		click(page.mainLayout, page.getString(R.string.choose_coupon));
		click(((android.app.Dialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "满减券10元");
		// The 10 coupon brings the shown total from 24.00 down to 14.00; the await waits for that
		// redraw.
		StandIn.await(() -> StandIn.find(page.mainLayout, TextView.class, "¥14.00") != null);
		click(page.mainLayout, page.getString(R.string.submit_order));
		Intent pay = StandIn.awaitStarted(page);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("22.00", StandIn.state().getJSONArray("Orders").getJSONObject(0).getString("Total"));
	}

	@Test
	public void buyPageOfAnUnknownItemShowsTheError() throws Exception
	{
		ActionItem item = new ActionItem();
		item.type = 230;
		item.actionParam = "ProductID=9&SkuID=99&BuyCount=1";
		ActionLauncher.launch(home, item, null);
		// Launching the buy page for product 9 shows an alert rather than a buy page.
		assertEquals("没有此商品", awaitAlert());
	}
}
