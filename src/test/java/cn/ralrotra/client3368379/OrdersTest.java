/*
 * Exercises the order list, order detail, logistics, complaint and coupon screens against orders
 * and coupons kept in the JSON state from StandIn.state(). The orders helper appends paid or
 * unpaid orders for the known-user login and returns the OID parameter of the last one, which
 * tests pass to screens or look for in texts. Screens come either from a launcher cell or from
 * ActionLauncher with an explicit type and parameter. The local find walks view trees to reach
 * rows, tabs and dialog fields, and results between separately built activities are passed by hand
 * with receiveResult.
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.ralrotra.client3368379.view.WeShopMyOrderView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionType;
import unnamed.LoadingDialog;
import unnamed.OrderItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class OrdersTest
{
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
	 * Appends count orders with one product line each. IDs continue from 6000 plus the current
	 * array length, so on an empty array two calls with count 1 give 6000 and then 6001.
	 */
	private static String orders(int count, String state) throws Exception
	{
		JSONArray orders = StandIn.state().getJSONArray("Orders");
		for (int i = 0; i < count; i++)
		{
			JSONArray lines = new JSONArray().put(new JSONObject().put("ProductID", 1).put("Name", "绿茶").put("Price", "12.00").put("Count", 1));
			orders.put(new JSONObject().put("ID", String.valueOf(6000 + orders.length())).put("LoginStr", "known-user").put("ShopID", "1").put("Lines", lines).put("Remark", "").put("State", state).put("Total", "12.00").put("Coupon", 0));
		}
		// Parameter for the last appended order, for example OID=6001 after those two calls;
		// callers strip the first four characters to get the bare ID.
		return "OID=" + (6000 + orders.length() - 1);
	}

	/**
	 * Launches an action item from the launcher and builds the BaseActivity that it starts.
	 */
	private BaseActivity open(int type, String param) throws Exception
	{
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		ActionLauncher.launch(home, item, null);
		return screen(StandIn.awaitStarted(home));
	}

	private static BaseActivity screen(Intent intent)
	{
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().visible().get();
	}

	/**
	 * Opens the my-orders cell and returns the first WeShopMyOrderView in the new screen's layout.
	 */
	private WeShopMyOrderView myOrders() throws Exception
	{
		return find(screen(StandIn.clickCell(home, ActionType.MY_ORDERS)).mainLayout, WeShopMyOrderView.class, null);
	}

	/**
	 * Depth-first search that checks a view before its children and returns the first match, or
	 * null if none matches. A null text matches any instance of type. A non-null text must be a
	 * prefix of the view's text, and the view is then cast to TextView, so type must be a TextView
	 * kind.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends View> T find(View view, Class<T> type, String text)
	{
		if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().startsWith(text)))
		{
			return (T) view;
		}
		// For a view that is not a ViewGroup the loop condition fails at once, so leaves end the
		// recursion.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			T found = find(((ViewGroup) view).getChildAt(i), type, text);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	private static void scroll(ListView list, int position)
	{
		// setSelection moves the list, and the 50 ms idle runs the layout and scroll callbacks
		// that follow, so any loading started by reaching that row begins.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	private static void awaitText(View root, String text) throws Exception
	{
		StandIn.await(() -> find(root, TextView.class, text) != null);
	}

	private static AlertDialog awaitAlert() throws Exception
	{
		// LoadingDialogs are skipped, so the wait ends on the first alert that is not a loading
		// indicator.
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void awaitToast(String text) throws Exception
	{
		// Waits until the latest toast has exactly this text; an older toast with the same text
		// also satisfies it.
		StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void myOrdersListTheirRowsAskBeforeTheSecondActionAndOpenTheDetail() throws Exception
	{
		// The unpaid order gets ID 6000 and the paid one 6001, so second holds OID=6001.
		orders(1, "unpaid");
		String second = orders(1, "paid");
		WeShopMyOrderView view = myOrders();
		ListView list = WeShopMyOrderView.getListView(view);
		// Both orders are listed. Row 1 is the paid one, and its single line gives an item count
		// of one.
		assertEquals(2, WeShopMyOrderView.getAdapter(view).getCount());
		View row = WeShopMyOrderView.getAdapter(view).getView(1, null, list);
		assertEquals("已付款", ((TextView) row.findViewById(R.id.status)).getText().toString());
		assertEquals("共1件", ((TextView) row.findViewById(R.id.item_count)).getText().toString());
		// The second action asks for confirmation first. Only the positive button starts the
		// complaint screen, whose parameter carries the item, the order and toUID.
		row.findViewById(R.id.second_action).performClick();
		awaitAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent argue = StandIn.awaitStarted(WeShopMyOrderView.getActivity(view));
		assertEquals(WeShopArgueActivity.class.getName(), argue.getComponent().getClassName());
		assertEquals("&itemid=1&" + second + "&toUID=0", ((ActionItem) argue.getSerializableExtra("ActionItem")).actionParam);
		// Clicking the row itself opens the detail without FLAG_ACTIVITY_NO_HISTORY, so the detail
		// stays in history. Its title line joins shop name, #ID and state.
		row.performClick();
		Intent detail = StandIn.awaitStarted(WeShopMyOrderView.getActivity(view));
		assertEquals(0, detail.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
		awaitText(screen(detail).mainLayout, "茶叶小店 #" + second.substring(4) + "\n已付款");
	}

	@Test
	public void anOrderWithoutLinesGetsAnEmptyRow() throws Exception
	{
		orders(1, "paid");
		// The order's Lines array is emptied after creation, and the adapter must still return a
		// row for it.
		StandIn.state().getJSONArray("Orders").getJSONObject(0).put("Lines", new JSONArray());
		WeShopMyOrderView view = myOrders();
		assertTrue(WeShopMyOrderView.getAdapter(view).getView(0, null, WeShopMyOrderView.getListView(view)) != null);
	}

	@Test
	public void anEmptyStateShowsItsHint() throws Exception
	{
		// The only order is paid, yet the list for state=8 must show the done hint, so that filter
		// leaves the order out.
		orders(1, "paid");
		BaseActivity list = open(ActionType.MY_ORDERS, "state=8");
		assertEquals(View.VISIBLE, find(list.mainLayout, TextView.class, list.getString(R.string.order_hint_done)).getVisibility());
	}

	@Test
	public void aFailedPageIsAskedForAgainAndThePagesFollow() throws Exception
	{
		// Twenty orders fill the first page, so the adapter starts with all 20.
		orders(20, "paid");
		WeShopMyOrderView view = myOrders();
		ListView list = WeShopMyOrderView.getListView(view);
		assertEquals(20, WeShopMyOrderView.getAdapter(view).getCount());
		scroll(list, 19);
		// Reaching row 19 with nothing more stored raises the no-more-orders alert.
		assertEquals("没有更多订单", shadowOf(awaitAlert()).getMessage().toString());
		// Clears the recorded alerts so that later waits do not see this one.
		ShadowAlertDialog.reset();
		orders(5, "paid");
		// After five more orders are added, scrolling away and back to row 19 must ask again, and
		// the adapter grows to 25.
		scroll(list, 0);
		scroll(list, 19);
		StandIn.await(() -> WeShopMyOrderView.getAdapter(view).getCount() == 25);
	}

	@Test
	public void theRefundComplainsAndTheDetailLoadsAgain() throws Exception
	{
		BaseActivity detail = open(ActionType.ORDER_DETAIL, orders(1, "paid"));
		find(detail.mainLayout, TextView.class, "投诉").performClick();
		Intent request = StandIn.awaitStarted(detail);
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, request).setup().get();
		// The submit control is the third child of the message field's parent.
		View submit = ((ViewGroup) WeShopArgueActivity.getMessageInput(argue).getParent()).getChildAt(2);
		submit.performClick();
		awaitToast("请填写投诉内容");
		WeShopArgueActivity.getMessageInput(argue).setText("茶叶受潮");
		// Inside StandIn.down the submit must end in the default fetch error toast, and the
		// progress dialog must be closed afterwards.
		StandIn.down(() ->
		{
			submit.performClick();
			awaitToast(argue.getString(R.string.err_fetch_default));
		});
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
		orders(1, "paid");
		submit.performClick();
		// A successful submit finishes with 60235. Handing that result to the detail makes it load
		// again and show order 6000 as under complaint.
		StandIn.await(argue::isFinishing);
		assertEquals(60235, shadowOf(argue).getResultCode());
		shadowOf(detail).receiveResult(request, 60235, null);
		awaitText(detail.mainLayout, "茶叶小店 #6000\n投诉中");
	}

	@Test
	public void theSecondLogisticsTabShowsItsOwnLines() throws Exception
	{
		// The unpaid order's detail opens logistics. The first tab shows the pending-payment
		// state.
		BaseActivity detail = open(ActionType.ORDER_DETAIL, orders(1, "unpaid"));
		find(detail.mainLayout, TextView.class, "物流").performClick();
		BaseActivity logistic = screen(StandIn.awaitStarted(detail));
		awaitText(logistic.mainLayout, "待付款");
		// Switching to the order-record tab shows the product line and removes the first tab's
		// state text.
		find(logistic.mainLayout, TextView.class, "订单记录").performClick();
		awaitText(logistic.mainLayout, "绿茶 x1");
		assertEquals(null, find(logistic.mainLayout, TextView.class, "待付款"));
	}

	@Test
	public void couponsAreAcceptedRejectedAndDrawnByCode() throws Exception
	{
		MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, StandIn.clickCell(home, ActionType.MY_COUPONS)).setup().visible().get();
		ListView list = MyCouponActivity.getCouponListView(coupons);
		// Waits for both the adapter and all four coupons. The adapter is a HeaderViewListAdapter
		// because the list has a header row, so the coupon adapter is unwrapped.
		StandIn.await(() -> list.getAdapter() != null && MyCouponActivity.getCoupons(coupons).size() == 4);
		BaseAdapter adapter = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// A row first bound for a type-2 coupon is rebound as type 1. The price must be visible
		// again, so binding must set its visibility for each type rather than keep what the
		// recycled row had.
		MyCouponActivity.getCoupons(coupons).get(0).type = 2;
		View row = adapter.getView(0, null, list);
		MyCouponActivity.getCoupons(coupons).get(0).type = 1;
		assertEquals(View.VISIBLE, adapter.getView(0, row, list).findViewById(R.id.coupon_price).getVisibility());
		// Accepting the first coupon changes only its kind; the second coupon keeps kind 0.
		adapter.getView(0, null, list).findViewById(R.id.primary_button_textView).performClick();
		StandIn.await(() -> MyCouponActivity.getCoupons(coupons).get(0).kind != 0 && MyCouponActivity.getCoupons(coupons).get(1).kind == 0);
		assertEquals("店庆赠券5元", MyCouponActivity.getCoupons(coupons).get(3).title);
		// The wrapped adapter is looked up again before the next click instead of reusing the
		// earlier reference.
		adapter = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Rejecting the first coupon removes it, leaving three.
		adapter.getView(0, null, list).findViewById(R.id.secondary_button_textView).performClick();
		StandIn.await(() -> MyCouponActivity.getCoupons(coupons).size() == 3);
		// List child 0 is the header row that opens the code dialog. Both codes are submitted in
		// turn before any result is awaited, the invalid one first.
		for (String code : new String[] { "NOPE", "TEA2026" })
		{
			list.getChildAt(0).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			find(dialog.getWindow().getDecorView(), EditText.class, null).setText(code);
			find(dialog.getWindow().getDecorView(), TextView.class, coupons.getString(R.string.label_ok)).performClick();
		}
		// The invalid code gives a toast, and the valid one gives a dialog naming the coupon
		// drawn.
		awaitToast("优惠码无效");
		StandIn.await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "已领取：茶叶券15元") != null);
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, coupons.getString(R.string.label_ok)).performClick();
		// Confirming adds the drawn coupon as the fourth entry, with kind 0.
		StandIn.await(() -> MyCouponActivity.getCoupons(coupons).size() == 4);
		OrderItem drawn = MyCouponActivity.getCoupons(coupons).get(3);
		assertEquals("茶叶券15元", drawn.title);
		assertTrue(drawn.kind == 0);
		// Inside StandIn.down the same code ends in the default fetch error, and the progress
		// dialog must be closed afterwards.
		StandIn.down(() ->
		{
			list.getChildAt(0).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			find(dialog.getWindow().getDecorView(), EditText.class, null).setText("TEA2026");
			find(dialog.getWindow().getDecorView(), TextView.class, coupons.getString(R.string.label_ok)).performClick();
			awaitToast(coupons.getString(R.string.err_fetch_default));
		});
		assertFalse(MyCouponActivity.getProgressDialog(coupons).isShowing());
	}
}
