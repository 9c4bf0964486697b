/*
 * Robolectric tests for the screens opened from module, list, grid, coupon, person and shake
 * cells, plus two standalone widgets. openCell appends a cell to the Home Actions in
 * StandIn.state(), builds the home activity, clicks the new last cell and returns the Intent it
 * starts. screen() then builds a BaseActivity from that Intent. Tests edit StandIn.state() before
 * opening a screen to shape the data it loads. Because the pages fill in after setup returns, each
 * test waits on a StandIn.await condition before it asserts.
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import cn.ralrotra.client3368379.component.ModulePageLayout;
import cn.ralrotra.client3368379.component.MyGridView;
import cn.ralrotra.client3368379.component.MyListView;
import cn.ralrotra.client3368379.component.MyRange;
import cn.ralrotra.client3368379.component.MyScrollViewTo;
import cn.ralrotra.client3368379.component.XListView;
import cn.ralrotra.client3368379.view.CListFullView;
import cn.ralrotra.client3368379.view.CListGridImgTxtView;
import cn.ralrotra.client3368379.view.CShakeView;
import cn.ralrotra.client3368379.view.MListView;
import cn.ralrotra.client3368379.view.ModulePageView;
import cn.ralrotra.client3368379.view.PersonDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionType;
import unnamed.ColorScheme;
import unnamed.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest
{
	@Before
	public void setUp() throws Exception
	{
		StandIn.start();
	}

	@After
	public void tearDown() throws Exception
	{
		StandIn.settle();
	}

	/**
	 * Adds a launcher cell, clicks it and returns the screen that it starts.
	 */
	private Intent openCell(int type, String param, String sourceId) throws Exception
	{
		// The new cell is appended at adapter position actions.length() - 1, and its fixed title
		// "cell" is why later titles such as "cell - 2/2" begin with that word.
		JSONArray actions = StandIn.state().getJSONObject("Home").getJSONArray("Actions");
		actions.put(new JSONObject().put("Type", type).put("ActionID", 90).put("Title", "cell").put("ActionParam", param).put("SourceID", sourceId));
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		// The click is made only after the home screen has set the grid's adapter; calling getView
		// before that would dereference null.
		StandIn.await(() -> grid.getAdapter() != null);
		grid.getAdapter().getView(actions.length() - 1, null, grid).performClick();
		return StandIn.awaitStarted(home);
	}

	private BaseActivity screen(Intent intent)
	{
		// Every screen is built as a BaseActivity whatever the cell type; tests then look for the
		// specific view inside its mainLayout.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static JSONArray rows(int count, String prefix) throws Exception
	{
		// Builds count rows numbered from 1, so rows(25, "券 ") gives the titles "券 1" to "券 25";
		// each row has Type 1, ActionID 14 and one image with an empty Url.
		JSONArray rows = new JSONArray();
		for (int i = 1; i <= count; i++)
		{
			rows.put(new JSONObject().put("Type", 1).put("ActionID", 14).put("Title", prefix + i).put("Images", new JSONArray().put(new JSONObject().put("Url", ""))));
		}
		return rows;
	}

	@Test
	@Config(qualifiers = "w720dp-h1280dp-mdpi")
	public void modulePageRendersArticlesAndGridInStripes() throws Exception
	{
		BaseActivity activity = screen(openCell(ActionType.MODULE, "news", ""));
		// The test goes on once a MyGridView exists in mainLayout, then reads the article list and
		// the grid from the same ModulePageLayout.
		StandIn.await(() -> StandIn.find(activity.mainLayout, MyGridView.class) != null);
		ModulePageLayout layout = StandIn.find(activity.mainLayout, ModulePageLayout.class);
		ListView articles = StandIn.find(layout, MyListView.class);
		GridView grid = StandIn.find(layout, MyGridView.class);
		assertEquals(2, articles.getAdapter().getCount());
		assertEquals(3, grid.getAdapter().getCount());
		ColorScheme scheme = ModulePageLayout.getColorScheme(layout);
		// Rows alternate the scheme's stripe colours: position 0 gets stripeColor and position 1
		// gets stripeAltColor.
		assertEquals(scheme.stripeColor, ((ColorDrawable) articles.getAdapter().getView(0, null, articles).getBackground()).getColor());
		assertEquals(scheme.stripeAltColor, ((ColorDrawable) articles.getAdapter().getView(1, null, articles).getBackground()).getColor());
		View cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.module_griditem_image);
		// Under the w720dp-h1280dp-mdpi qualifier, each grid image must be laid out 240 by 148
		// pixels.
		assertEquals(240, cell.getLayoutParams().width);
		assertEquals(148, cell.getLayoutParams().height);
		// Clicking an article must start another BaseActivity.
		articles.getAdapter().getView(0, null, articles).performClick();
		assertEquals(BaseActivity.class.getName(), StandIn.awaitStarted(activity).getComponent().getClassName());
	}

	@Test
	public void modulePageOpensInATab() throws Exception
	{
		// put(1, ...) replaces index 1 of the first home group with a module tab for the page
		// "news"; the test clicks group 0 and then the second tab, and expects that page's grid to
		// load.
		StandIn.state().getJSONObject("Home").getJSONArray("Groups").getJSONObject(0).getJSONArray("Items").put(1, new JSONObject().put("Type", ActionType.MODULE).put("Title", "tab").put("ActionParam", "news"));
		main home = Robolectric.buildActivity(main.class).setup().get();
		ListView groups = (ListView) home.findViewById(R.id.group_list);
		StandIn.await(() -> groups.getAdapter() != null);
		groups.performItemClick(null, 0, 0);
		BaseActivity activity = screen(StandIn.awaitStarted(home));
		((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1).performClick();
		StandIn.await(() -> StandIn.find(activity.mainLayout, MyGridView.class) != null);
	}

	@Test
	public void htmlModulePageDialsItsTelLink() throws Exception
	{
		BaseActivity activity = screen(openCell(ActionType.MODULE, "contact", ""));
		WebView web = StandIn.find(activity.mainLayout, WebView.class);
		// The content layout must turn GONE while the WebView stays visible, and the page HTML
		// must hold the tel: link; the WebView client then turns that link into a started Intent
		// with the same data string.
		StandIn.await(() -> ModulePageView.getContentLayout(StandIn.find(activity.mainLayout, ModulePageView.class)).getVisibility() == View.GONE);
		assertTrue(ModulePageView.getPageData(StandIn.find(activity.mainLayout, ModulePageView.class)).html.contains("tel:02788886666"));
		assertEquals(View.VISIBLE, web.getVisibility());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:02788886666");
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals("tel:02788886666", dial.getDataString());
	}

	@Test
	public void unknownModulePageShowsTheMessage() throws Exception
	{
		JSONArray actions = StandIn.state().getJSONObject("Home").getJSONArray("Actions");
		// This cell names a page that the state lacks, so the screen must show an alert naming it;
		// the wait skips a LoadingDialog so that the message dialog is checked.
		actions.put(new JSONObject().put("Type", ActionType.MODULE).put("Title", "cell").put("ActionParam", "nopage"));
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		StandIn.await(() -> grid.getAdapter() != null);
		grid.getAdapter().getView(actions.length() - 1, null, grid).performClick();
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		assertEquals("没有此页面: nopage", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void retryAfterAFailedReloadAsksAgain() throws Exception
	{
		BaseActivity activity = screen(openCell(ActionType.MODULE, "news", ""));
		ModulePageView view = StandIn.find(activity.mainLayout, ModulePageView.class);
		// Removing the "news" page from the state makes the reload fail. The first item of the
		// error dialog is the retry label, and the page is put back before that item is clicked so
		// the retried load succeeds.
		JSONObject page = (JSONObject) StandIn.state().getJSONObject("ModulePages").remove("news");
		activity.reload();
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.label_retry), dialog.getListView().getAdapter().getItem(0));
		StandIn.state().getJSONObject("ModulePages").put("news", page);
		shadowOf(dialog).clickOnItem(0);
		StandIn.await(() -> ModulePageView.getPageData(view).result.success);
	}

	@Test
	public void exitAfterAFailedLoadFinishes() throws Exception
	{
		Intent intent = openCell(ActionType.MODULE, "news", "");
		((ActionItem) intent.getSerializableExtra("ActionItem")).siteType = "http://127.0.0.1:1";
		BaseActivity activity = screen(intent);
		activity.reload();
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pagedListLoadsTheNextPageAtItsEnd() throws Exception
	{
		// With 25 rows the first page holds 20. Calling the scroll listener with first 10, visible
		// 10 and total 20 reports that the last row is shown. That loads the other 5 rows and sets
		// the title to page 2 of 2.
		StandIn.state().getJSONObject("Lists").getJSONObject("members").put("Rows", rows(25, "会员 "));
		BaseActivity activity = screen(openCell(ActionType.LIST, "members", ""));
		ListView list = CListFullView.getListView(StandIn.find(activity.mainLayout, CListFullView.class));
		StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
		scroll.onScroll(list, 10, 10, 20);
		StandIn.await(() -> list.getAdapter().getCount() == 25);
		assertEquals("cell - 2/2", activity.titleText.getText().toString());
	}

	@Test
	public void unknownListKeyGivesOneMessageRow() throws Exception
	{
		// An unknown list key must yield one text row naming the key.
		BaseActivity activity = screen(openCell(ActionType.LIST, "nolist", ""));
		ListView list = CListFullView.getListView(StandIn.find(activity.mainLayout, CListFullView.class));
		StandIn.await(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("没有此列表: nolist", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
	}

	@Test
	public void pagedGridShowsImageAndTitleCells() throws Exception
	{
		BaseActivity activity = screen(openCell(ActionType.GRID, "photos", ""));
		CListGridImgTxtView grid = StandIn.find(activity.mainLayout, CListGridImgTxtView.class);
		StandIn.await(() -> grid.getAdapter().getCount() == 3);
		assertEquals("图片 2", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.module_item_title)).getText().toString());
	}

	@Test
	public void couponListLoadsTwentyThenTheRest() throws Exception
	{
		// The counts are 21 after the first load and 26 after startLoadMore, one more than the 20
		// and 25 coupons loaded, and isEnd is set once all 25 are in.
		StandIn.state().put("UsableCoupons", rows(25, "券 "));
		BaseActivity activity = screen(openCell(ActionType.COUPONS, "&OrderID=1", ""));
		XListView list = MListView.getListView(StandIn.find(activity.mainLayout, MListView.class));
		StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
		list.startLoadMore();
		StandIn.await(() -> list.getAdapter().getCount() == 26);
		assertTrue(list.isEnd);
	}

	@Test
	public void failedCouponPageToasts() throws Exception
	{
		StandIn.state().put("UsableCoupons", rows(25, "券 "));
		BaseActivity activity = screen(openCell(ActionType.COUPONS, "&OrderID=1", ""));
		XListView list = MListView.getListView(StandIn.find(activity.mainLayout, MListView.class));
		StandIn.await(() -> list.getAdapter() != null);
		// Inside StandIn.down, startLoadMore must end in a toast, which is the failure path the
		// test name describes.
		StandIn.down(() ->
		{
			list.startLoadMore();
			StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		});
	}

	@Test
	public void personDetailShowsTheProfile() throws Exception
	{
		// SourceID "7" selects the person; the test waits until the title shows the name, then
		// checks that the profile content holds the expected text.
		BaseActivity activity = screen(openCell(ActionType.PERSON, "", "7"));
		PersonDetailPageView view = StandIn.find(activity.mainLayout, PersonDetailPageView.class);
		StandIn.await(() -> activity.titleText.getText().toString().equals("张医生"));
		assertTrue(PersonDetailPageView.getDetail(view).profile.content.contains("主任医师"));
	}

	@Test
	public void shakeOpensTheNextItemInTurn() throws Exception
	{
		BaseActivity activity = screen(openCell(ActionType.SHAKE, "lucky", ""));
		assertTrue(StandIn.find(activity.mainLayout, CShakeView.class) != null);
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// A single accelerometer event of 30 on the x axis must start an Intent whose data ends
		// with lucky1.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 30, 0, 0 }).setTimestamp(1).build());
		assertEquals("http://127.0.0.1:18379/page/lucky1", StandIn.awaitStarted(activity).getDataString());
	}

	@Test
	public void rangeStepsUpAndRestartsAtOne() throws Exception
	{
		// Child 2 of MyRange is clicked as the step-up control: "3" becomes "4", and an empty
		// field becomes "1".
		MyRange range = new MyRange(Robolectric.buildActivity(BaseActivity.class).setup().get(), null);
		MyRange.getEditText(range).setText("3");
		range.getChildAt(2).performClick();
		assertEquals("4", MyRange.getEditText(range).getText().toString());
		MyRange.getEditText(range).setText("");
		range.getChildAt(2).performClick();
		assertEquals("1", MyRange.getEditText(range).getText().toString());
	}

	@Test
	public void scrollToTopGlidesThereInSteps() throws Exception
	{
		MyScrollViewTo scroll = new MyScrollViewTo(Robolectric.buildActivity(BaseActivity.class).setup().get(), null);
		View page = new View(scroll.getContext());
		page.setMinimumHeight(1000);
		scroll.addView(page);
		// The view is measured and laid out at 100 by 100 over a child at least 1000 tall so that
		// it can scroll. Starting from 200, one looper idle moves it to 190, and one more second
		// of looper time brings it to 0.
		scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		scroll.layout(0, 0, 100, 100);
		scroll.scrollTo(0, 200);
		scroll.scrollToTop();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(190, scroll.getScrollY());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, scroll.getScrollY());
	}
}
