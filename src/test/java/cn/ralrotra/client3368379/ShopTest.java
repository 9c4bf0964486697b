/*
 * Drives the shop, product detail, comment list and cart screens end to end under Robolectric
 * against the StandIn server, whose JSON state tests read and sometimes edit before acting. Before
 * each test, setUp reseeds that state, stores the known user's login and opens the launcher. A
 * test reaches a screen either by clicking a launcher grid cell or by handing an ActionItem to
 * ActionLauncher; both paths rebuild the started Intent into a visible BaseActivity. Waits go
 * through StandIn.await, which polls a condition and idles the main looper, so background loads
 * can land before assertions run.
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.ralrotra.client3368379.component.MyRange;
import cn.ralrotra.client3368379.view.WeShopCommentListView;
import cn.ralrotra.client3368379.view.WeShopDetailPageView;
import cn.ralrotra.client3368379.view.WeShopPersonalCenterView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CartCountTask;
import unnamed.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ShopTest
{
	/**
	 * Launcher opened fresh in setUp; openCell and open start their screens from it, and
	 * awaitStarted reads the intents it fires.
	 */
	private main home;

	@Before
	public void setUp() throws Exception
	{
		// The order matters: the state is reseeded and the login stored before the launcher is
		// built, so the launcher's first home load already sees both.
		StandIn.startKnownUser();
		home = StandIn.launcher();
	}

	@After
	public void tearDown() throws Exception
	{
		// Idles the main looper for about 300 ms so requests this test left running finish before
		// the next test reseeds the state.
		StandIn.settle();
	}

	/**
	 * Builds the cell view for that position straight from the adapter and clicks it, without
	 * laying out the grid. Callers get the position from StandIn.cell, the index of the first home
	 * action of a given type.
	 */
	private BaseActivity openCell(int position) throws Exception
	{
		GridView grid = (GridView) home.findViewById(R.id.grid);
		grid.getAdapter().getView(position, null, grid).performClick();
		return screen(StandIn.awaitStarted(home));
	}

	/**
	 * Every screen here is a BaseActivity, and the intent decides what it shows; setup runs
	 * create, start and resume, and visible attaches the window, so views are laid out for
	 * getChildAt and clicks.
	 */
	private static BaseActivity screen(Intent intent)
	{
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().visible().get();
	}

	/**
	 * Reaches a screen without the grid, by passing ActionLauncher an ActionItem that carries the
	 * given type and parameter string.
	 */
	private BaseActivity open(int type, String param) throws Exception
	{
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		ActionLauncher.launch(home, item, null);
		return screen(StandIn.awaitStarted(home));
	}

	/**
	 * Advances the paused main looper by 50 ms, running the tasks posted or due in that window,
	 * such as list layout passes.
	 */
	private static void frames() throws Exception
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/**
	 * Polls past any LoadingDialog, which the shadow can also report as the latest alert while a
	 * request runs; returning the first dialog seen could yield the spinner instead of the
	 * message.
	 */
	private static AlertDialog awaitAlert() throws Exception
	{
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Waits until the adapter has at least one row, then idles once more so the rows are laid out
	 * and getChildAt can reach them.
	 */
	private static ListView list(BaseActivity activity, int id) throws Exception
	{
		ListView list = (ListView) activity.findViewById(id);
		StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		frames();
		return list;
	}

	@Test
	public void shopCellListsTheProductsAndAProductOpensItsDetail() throws Exception
	{
		// In this seed, the shop lists two products; clicking row 1 must send ProductID=2 to the
		// detail screen, so each position maps to the ID one higher.
		BaseActivity shop = openCell(StandIn.cell(340));
		ListView products = StandIn.find(shop.mainLayout, ListView.class);
		assertEquals(2, products.getAdapter().getCount());
		assertTrue(products.getAdapter().getItem(1).toString().startsWith("红茶"));
		products.performItemClick(null, 1, 0);
		Intent detail = StandIn.awaitStarted(shop);
		assertEquals("ProductID=2", ((ActionItem) detail.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void detailShowsImagesCommentsTheBuyPanelAndDeletesAndRepliesToComments() throws Exception
	{
		// One sequence: gallery, buy panel, reply, delete, then avatar. Later steps depend on
		// earlier ones; after the delete only one comment is left, and its avatar is clicked.
		BaseActivity activity = open(341, "ProductID=1");
		ListView comments = list(activity, R.id.detail_comment_list);
		WeShopDetailPageView page = StandIn.find(activity.mainLayout, WeShopDetailPageView.class);
		assertEquals(2, ((Gallery) activity.findViewById(R.id.detail_gallery)).getAdapter().getCount());
		assertEquals(2, comments.getAdapter().getCount());
		activity.findViewById(R.id.detail_buy).performClick();
		// Buy shows the SKU panel and turns its arrow to 180 degrees; the wait below lets the
		// panel finish opening before the comment rows are touched.
		assertEquals(View.VISIBLE, WeShopDetailPageView.getSkuPanel(page).getVisibility());
		assertEquals(180f, WeShopDetailPageView.getArrowView(page).getRotation(), 0);
		StandIn.await(() -> !WeShopDetailPageView.isSkuPanelClosed(page));
		comments.getChildAt(1).findViewById(R.id.comment_reply).performClick();
		// Reply prefills a mention of the comment's author and puts the cursor after it: "@Nick:"
		// has 6 characters, so the selection starts at 6.
		assertEquals("@Nick:", WeShopDetailPageView.getReplyEditText(page).getText().toString());
		assertEquals(6, WeShopDetailPageView.getReplyEditText(page).getSelectionStart());
		comments.getChildAt(0).findViewById(R.id.comment_delete).performClick();
		// The delete is asynchronous, so each poll advances 50 ms of looper time. The server's
		// Comments array must also shrink to one, which shows the delete reached it.
		StandIn.await(() -> {
			frames();
			return comments.getAdapter().getCount() == 1;
		});
		assertEquals(1, StandIn.state().getJSONArray("Comments").length());
		comments.getChildAt(0).findViewById(R.id.comment_avatar).performClick();
		// The avatar opens the personal center; once its progress view is gone, the stored login
		// makes the button show the logout label.
		BaseActivity center = screen(StandIn.awaitStarted(activity));
		WeShopPersonalCenterView view = StandIn.find(center.mainLayout, WeShopPersonalCenterView.class);
		StandIn.await(() -> WeShopPersonalCenterView.getProgressView(view).getVisibility() == View.GONE);
		assertEquals(center.getString(R.string.user_login_button_logout), WeShopPersonalCenterView.getLoginButton(view).getText().toString());
	}

	@Test
	public void commentListSendsAndFiltersToOwnComments() throws Exception
	{
		// Sending puts the new comment first, at index 0, and clears the input. The filter then
		// cuts the list from 3 to the user's own 2. Sending again with the cleared input shows the
		// validation alert.
		BaseActivity activity = openCell(StandIn.cell(342));
		ListView comments = list(activity, R.id.comment_list);
		WeShopCommentListView view = StandIn.find(activity.mainLayout, WeShopCommentListView.class);
		assertEquals(2, comments.getAdapter().getCount());
		WeShopCommentListView.getInputField(view).setText("好茶");
		activity.findViewById(R.id.comment_send).performClick();
		StandIn.await(() -> comments.getAdapter().getCount() == 3);
		assertEquals("", WeShopCommentListView.getInputField(view).getText().toString());
		assertEquals("好茶", WeShopCommentListView.getComments(view).get(0).content);
		WeShopCommentListView.getFilterIcon(view).performClick();
		StandIn.await(() -> comments.getAdapter().getCount() == 2);
		assertTrue(WeShopCommentListView.isSelfOnly(view));
		activity.findViewById(R.id.comment_send).performClick();
		assertEquals("评论内容不能为空", shadowOf(awaitAlert()).getMessage().toString());
	}

	@Test
	public void cartChangesACountRefusesOneAboveStockAndRemovesALine() throws Exception
	{
		// Cart lines come from the server's Carts entry for known-user; typing into a MyRange
		// field saves the count to the server with no button press.
		BaseActivity activity = openCell(StandIn.cell(250));
		ListView lines = StandIn.find(activity.mainLayout, ListView.class);
		frames();
		assertEquals(2, lines.getAdapter().getCount());
		MyRange count = (MyRange) lines.getChildAt(0).findViewById(R.id.cart_count);
		MyRange.getEditText(count).setText("3");
		JSONArray cart = StandIn.state().getJSONObject("Carts").getJSONArray("known-user");
		StandIn.await(() -> cart.getJSONObject(0).getInt("Count") == 3);
		// The refused count brings up an alert, and the relaid row still shows 3, the last
		// accepted value.
		MyRange.getEditText(count).setText("6");
		assertEquals("库存不足，最多可购买5件", shadowOf(awaitAlert()).getMessage().toString());
		frames();
		assertEquals("3", MyRange.getEditText((MyRange) lines.getChildAt(0).findViewById(R.id.cart_count)).getText().toString());
		lines.getChildAt(1).findViewById(R.id.cart_remove).performClick();
		StandIn.await(() -> lines.getAdapter().getCount() == 1);
		assertEquals(1, cart.length());
		// A new launcher refreshes the cart count, which must now read the single remaining line
		// into MyApplication.cartCount.
		Robolectric.buildActivity(main.class).setup();
		StandIn.await(() -> MyApplication.cartCount == 1);
	}

	@Test
	public void unknownShopShowsTheServersMessage() throws Exception
	{
		ActionItem item = new ActionItem();
		item.type = 340;
		item.actionParam = "ShopID=9";
		ActionLauncher.launch(home, item, null);
		// The alert text comes from the server's answer for shop 9, which the launcher shows in
		// place of a screen.
		assertEquals("没有此店铺: 9", shadowOf(awaitAlert()).getMessage().toString());
	}

	@Test
	public void noOwnCommentsToastsAndKeepsTheList() throws Exception
	{
		// Removing the seed's second comment before the screen opens means filtering to own
		// comments yields nothing: a toast explains, the list keeps its one row, and the progress
		// dialog is closed again.
		JSONArray comments = StandIn.state().getJSONArray("Comments");
		comments.remove(1);
		BaseActivity activity = open(342, "&ShopID=1&UserID=7");
		ListView list = list(activity, R.id.comment_list);
		WeShopCommentListView.getFilterIcon(StandIn.find(activity.mainLayout, WeShopCommentListView.class)).performClick();
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(activity.getString(R.string.comments_none_own), ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.getAdapter().getCount());
		assertFalse(WeShopCommentListView.getProgressDialog(StandIn.find(activity.mainLayout, WeShopCommentListView.class)).isShowing());
	}

	@Test
	public void commentsAreRefilledOnTheUiThread() throws Exception
	{
		BaseActivity activity = openCell(StandIn.cell(342));
		ListView list = list(activity, R.id.comment_list);
		WeShopCommentListView view = StandIn.find(activity.mainLayout, WeShopCommentListView.class);
		WeShopCommentListView.getFilterIcon(view).performClick();
		// Polls without idling the looper, so the queued message 0 stays unrun; at that moment the
		// stored comments still number 2, which shows the list is refilled only when the UI
		// handler runs.
		StandIn.awaitUnrun(() -> WeShopCommentListView.getUiHandler(view).hasMessages(0));
		assertEquals(2, WeShopCommentListView.getComments(view).size());
		// Idling the looper now lets the queued refill apply the single own comment.
		StandIn.await(() -> list.getAdapter().getCount() == 1);
	}

	@Test
	public void cartBadgeShowsAPositiveCount() throws Exception
	{
		// CartCountTask fills a plain TextView badge from the server cart; the seed's two lines
		// give "2" and a visible badge.
		TextView badge = new TextView(home);
		new CartCountTask(home, badge, null, true).execute();
		StandIn.await(() -> "2".equals(badge.getText().toString()));
		assertEquals(View.VISIBLE, badge.getVisibility());
	}
}
