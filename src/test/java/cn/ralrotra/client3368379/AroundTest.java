/*
 * Drives the nearby-shops, shop album, friend dynamics and message history screens. Each is opened
 * by clicking a launcher grid cell through StandIn.clickCell, and the captured intent is then
 * built as a fresh BaseActivity. Every test starts from StandIn.startKnownUser and a launched home
 * screen, and ends with StandIn.settle. Answers arrive asynchronously, so checks wait on view
 * state through StandIn.await. The static WeShop accessors reach fields that the layouts do not
 * expose. The screen is fixed at 360 by 900 dp so lists lay out the same way on every run.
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
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3368379.component.MySendMessage;
import cn.ralrotra.client3368379.view.WeShopAlbumView;
import cn.ralrotra.client3368379.view.WeShopAroundView;
import cn.ralrotra.client3368379.view.WeShopFriendDynamicView;
import unnamed.ActionType;
import unnamed.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class AroundTest
{
	/**
	 * The launcher from setUp; openCell clicks its grid cells and takes the started intent back
	 * from it.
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

	private BaseActivity openCell(int type) throws Exception
	{
		Intent intent = StandIn.clickCell(home, type);
		// Drains the launcher's pending start-for-result so that later
		// getNextStartedActivityForResult checks see only starts made by the opened screen.
		shadowOf(home).getNextStartedActivityForResult();
		// visible() attaches the window, so views are laid out and can take clicks and scroll
		// calls.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().visible().get();
	}

	private static AlertDialog awaitAlert() throws Exception
	{
		// Loading dialogs also show up as the latest alert dialog, so the wait skips them and ends
		// only at a showing dialog of another kind; the cast relies on that.
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing() && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String name(ListView list, int position)
	{
		// Builds a fresh row with no recycled view, so the name comes from the adapter's current
		// data rather than from rows already on screen.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.around_shop_name)).getText().toString();
	}

	private static ListView awaitShops(WeShopAroundView view, int count) throws Exception
	{
		ListView list = WeShopAroundView.getListView(view);
		// All three conditions must hold: with a count alone, the wait could end while a further
		// page is still loading.
		StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count && !WeShopAroundView.isLoading(view));
		return list;
	}

	private static ListView chooseCategory(WeShopAroundView view) throws Exception
	{
		WeShopAroundView.getCategoryLabel(view).performClick();
		// The category label opens a choice dialog, and its ListView is found inside the dialog's
		// window so items can be clicked.
		return StandIn.find(awaitAlert().getWindow().getDecorView(), ListView.class);
	}

	@Test
	public void aroundPagesSearchesAndFiltersByCategory() throws Exception
	{
		BaseActivity activity = openCell(ActionType.AROUND);
		WeShopAroundView view = StandIn.find(activity.mainLayout, WeShopAroundView.class);
		ListView list = awaitShops(view, 10);
		// Row 1's view is passed back as convertView for row 0, so this checks that a recycled row
		// is refilled with row 0's hours and discount.
		View row = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
		assertEquals("营业时间: 9:00-21:00", ((TextView) row.findViewById(R.id.around_shop_hours)).getText().toString());
		assertEquals("折", ((TextView) row.findViewById(R.id.around_shop_discount)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.around_shop_discount).getVisibility());
		assertEquals("附近商家 - 1/2", activity.titleText.getText().toString());
		// First visible 5 plus 5 visible reaches the total of 10, which puts the list's end on
		// screen and loads page 2; the total grows to 12.
		WeShopAroundView.getScrollListener(view).onScroll(list, 5, 5, 10);
		awaitShops(view, 12);
		assertEquals("附近商家 - 2/2", activity.titleText.getText().toString());
		EditText search = WeShopAroundView.getSearchBox(view);
		search.setText("tea");
		// The search runs on the IME search action; clearing the box at the next step reloads the
		// unfiltered 10 shops without any action.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		awaitShops(view, 5);
		assertEquals("Oolong Tea Shop", name(list, 4));
		search.setText("");
		awaitShops(view, 10);
		// Item 1 of the category dialog narrows the list to 7 shops and renames the label after
		// the chosen category.
		chooseCategory(view).performItemClick(null, 1, 1);
		awaitShops(view, 7);
		assertEquals("Noodle House", name(list, 0));
		assertEquals("餐馆", WeShopAroundView.getCategoryLabel(view).getText().toString());
	}

	@Test
	public void aShopOpensItsDetailPageAndDialsItsPhone() throws Exception
	{
		BaseActivity activity = openCell(ActionType.AROUND);
		ListView list = awaitShops(StandIn.find(activity.mainLayout, WeShopAroundView.class), 10);
		// Position 2 is the third shop. The array lets the lambda hand the captured
		// start-for-result out of the wait.
		list.performItemClick(null, 2, 2);
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		StandIn.await(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
		assertEquals(60234, started[0].requestCode);
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, started[0].intent).setup().visible().get();
		StandIn.await(() -> "Tea Corner".equals(detail.titleText.getText().toString()));
		assertEquals("Tea Corner", ((TextView) detail.findViewById(R.id.around_detail_name)).getText().toString());
		assertEquals("营业时间: 9:00-21:00", ((TextView) detail.findViewById(R.id.around_detail_hours)).getText().toString());
		assertEquals("周一休息", ((TextView) detail.findViewById(R.id.around_detail_remark)).getText().toString());
		WebView web = (WebView) detail.findViewById(R.id.around_detail_web);
		// The detail WebView loads the shop's page address, and the phone button fires
		// ACTION_DIAL, which opens the dialer without placing a call.
		assertEquals("http://127.0.0.1:18379/page/shop3", shadowOf(web).getLastLoadedUrl());
		detail.findViewById(R.id.around_detail_phone).performClick();
		Intent dial = StandIn.awaitStarted(detail);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-88000003", dial.getDataString());
		// The resulting toast joins the load_error string and the error description with ": ".
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "http://127.0.0.1:18379/page/shop3");
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(detail.getString(R.string.load_error) + ": host lookup", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedAroundAnswerIsShownInADialog() throws Exception
	{
		BaseActivity activity = openCell(ActionType.AROUND);
		WeShopAroundView view = StandIn.find(activity.mainLayout, WeShopAroundView.class);
		awaitShops(view, 10);
		ListView categories = chooseCategory(view);
		// Emptying ShopCategories after the dialog has opened makes the next category answer
		// unsuccessful, and its message is shown in an alert.
		StandIn.state().put("ShopCategories", new JSONArray());
		categories.performItemClick(null, 0, 0);
		AlertDialog alert = awaitAlert();
		assertEquals("没有此分类: 1", shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StandIn.await(() -> !alert.isShowing());
	}

	@Test
	public void aFailedPageIsFetchedAgainAndPagesAreAddedOnTheUiThread() throws Exception
	{
		BaseActivity activity = openCell(ActionType.AROUND);
		WeShopAroundView view = StandIn.find(activity.mainLayout, WeShopAroundView.class);
		ListView list = awaitShops(view, 10);
		StandIn.settle();
		// Inside StandIn.down the page-2 request fails: the page stays at 1 and loading ends, so
		// the same scroll afterwards can ask for it again.
		StandIn.down(() ->
		{
			WeShopAroundView.getScrollListener(view).onScroll(list, 5, 5, 10);
			StandIn.await(() -> WeShopAroundView.getPage(view) == 1 && !WeShopAroundView.isLoading(view));
		});
		WeShopAroundView.getScrollListener(view).onScroll(list, 5, 5, 10);
		// At this point main-looper work is still queued while the list holds 10 shops, showing
		// that the new page is posted to the UI thread rather than added on the fetching thread.
		StandIn.awaitUnrun(() -> !shadowOf(Looper.getMainLooper()).isIdle());
		assertEquals(10, WeShopAroundView.getAroundShops(view).size());
		awaitShops(view, 12);
	}

	@Test
	public void albumChecksRemovesAndShootsPhotos() throws Exception
	{
		BaseActivity activity = openCell(ActionType.SHOP_ALBUM);
		WeShopAlbumView view = StandIn.find(activity.mainLayout, WeShopAlbumView.class);
		GridView picker = (GridView) activity.findViewById(R.id.album_picker);
		StandIn.await(() -> picker.getAdapter() != null);
		// Checking picker items 0 and 1 fills two of nine slots; clicking the grid's first photo
		// removes it and unchecks picker item 0.
		picker.performItemClick(null, 0, 0);
		picker.performItemClick(null, 1, 1);
		TextView count = WeShopAlbumView.getCountText(view);
		assertEquals("2/9", count.getText().toString());
		GridView grid = (GridView) activity.findViewById(R.id.album_grid);
		grid.getAdapter().getView(0, null, grid).performClick();
		assertEquals("1/9", count.getText().toString());
		assertFalse(WeShopAlbumView.getPicker(view).checked.get(0));
		// The camera button reads the external storage state. When it is mounted, an
		// ACTION_IMAGE_CAPTURE request with code 50001 starts, and an OK result adds the shot,
		// taking the count back to 2.
		ShadowEnvironment.setExternalStorageState("mounted");
		activity.findViewById(R.id.album_camera).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(50001, camera.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals("2/9", count.getText().toString());
	}

	@Test
	public void albumOnlyAnimatesAtNinePhotosAndNeedsStorageForTheCamera() throws Exception
	{
		BaseActivity activity = openCell(ActionType.SHOP_ALBUM);
		GridView picker = (GridView) activity.findViewById(R.id.album_picker);
		StandIn.await(() -> picker.getAdapter() != null);
		View camera = activity.findViewById(R.id.album_camera);
		// With storage unmounted, the alert's message ends with the storage state string itself.
		ShadowEnvironment.setExternalStorageState("removed");
		camera.performClick();
		assertEquals(activity.getString(R.string.no_ext_storage) + "removed", shadowOf(awaitAlert()).getMessage().toString());
		// Ten clicks against a nine-photo limit: the tenth is refused and item 9 stays unchecked.
		// With the album full, the camera starts nothing and animates the limit view instead.
		for (int i = 0; i < 10; i++)
		{
			picker.performItemClick(null, i, i);
		}
		WeShopAlbumView view = StandIn.find(activity.mainLayout, WeShopAlbumView.class);
		assertEquals("9/9", WeShopAlbumView.getCountText(view).getText().toString());
		assertFalse(WeShopAlbumView.getPicker(view).checked.get(9));
		ShadowEnvironment.setExternalStorageState("mounted");
		camera.performClick();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertNotNull(WeShopAlbumView.getLimitView(view).getAnimation());
	}

	@Test
	public void friendDynamicsShowBothRowKinds() throws Exception
	{
		BaseActivity activity = openCell(ActionType.FRIEND_DYNAMIC);
		// The dynamics view is itself a ListView. Its one adapter serves both row kinds: row 0 has
		// two images and no count, row 1 has a count of 5 and no images.
		ListView list = StandIn.find(activity.mainLayout, WeShopFriendDynamicView.class);
		StandIn.await(() -> list.getAdapter() != null);
		View withImages = list.getAdapter().getView(0, null, list);
		assertEquals(2, ((ViewGroup) withImages.findViewById(R.id.dynamic_images)).getChildCount());
		assertEquals(View.GONE, withImages.findViewById(R.id.dynamic_count).getVisibility());
		View simple = list.getAdapter().getView(1, null, list);
		assertEquals("5", ((TextView) simple.findViewById(R.id.dynamic_count)).getText().toString());
		assertEquals(View.GONE, simple.findViewById(R.id.dynamic_images).getVisibility());
	}

	@Test
	public void messagesAreListedAndOneIsSent() throws Exception
	{
		BaseActivity activity = openCell(ActionType.MESSAGE_HISTORY);
		ListView list = StandIn.find(activity.mainLayout, ListView.class);
		StandIn.await(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		MySendMessage bar = StandIn.find(activity.mainLayout, MySendMessage.class);
		// Child 1 of the send bar acts as the send button; an empty text is refused with an alert.
		bar.getChildAt(1).performClick();
		assertEquals("留言内容不能为空", shadowOf(awaitAlert()).getMessage().toString());
		MySendMessage.getEditText(bar).setText("周六见");
		bar.getChildAt(1).performClick();
		StandIn.await(() -> list.getAdapter().getCount() == 2);
		assertTrue(list.getAdapter().getItem(1).toString().endsWith("周六见"));
		// Messages grows to 3 while the list grows from 1 to 2, so the shared state holds a
		// message this list does not show; the box is cleared after sending.
		assertEquals(3, StandIn.state().getJSONArray("Messages").length());
		assertEquals("", MySendMessage.getEditText(bar).getText().toString());
	}
}
