package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

import cn.ralrotra.client3368379.view.ActionView;
import cn.ralrotra.client3368379.view.BaseMenuBar;
import unnamed.ActivityResultListener;
import unnamed.LoadingDialog;
import unnamed.TitledContentLayout;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest
{
	private main home;

	@Before
	public void setUp() throws Exception
	{
		StandIn.start();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "known-user").commit();
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("NotifyLastID", "99").commit();
	}

	private JSONObject group(String actionId) throws Exception
	{
		return StandIn.state().getJSONObject("ActionGroups").getJSONObject(actionId);
	}

	private main launcher() throws Exception
	{
		home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		StandIn.await(() -> grid.getAdapter() != null);
		return home;
	}

	/**
	 * Clicks the launcher's cell and returns the screen that it starts.
	 */
	private Intent openCell(int position) throws Exception
	{
		GridView grid = (GridView) launcher().findViewById(R.id.grid);
		grid.getAdapter().getView(position, null, grid).performClick();
		return StandIn.awaitStarted(home);
	}

	private ActivityController<BaseActivity> screen(Intent intent)
	{
		return Robolectric.buildActivity(BaseActivity.class, intent).setup();
	}

	private static ActionView actionView(ViewGroup layout)
	{
		for (int i = 0; i < layout.getChildCount(); i++)
		{
			View child = layout.getChildAt(i);
			if (child instanceof ActionView)
			{
				return (ActionView) child;
			}
			if (child instanceof ViewGroup && actionView((ViewGroup) child) != null)
			{
				return actionView((ViewGroup) child);
			}
		}
		return null;
	}

	private static ArrayList<String> texts(ViewGroup layout, Class<? extends TextView> type)
	{
		ArrayList<String> texts = new ArrayList<String>();
		for (int i = 0; i < layout.getChildCount(); i++)
		{
			View child = layout.getChildAt(i);
			if (type.isInstance(child))
			{
				texts.add(((TextView) child).getText().toString());
			}
			else if (child instanceof ViewGroup)
			{
				texts.addAll(texts((ViewGroup) child, type));
			}
		}
		return texts;
	}

	private static void click(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void cellOfAnActionGroupOpensItsForm() throws Exception
	{
		Intent intent = openCell(3);
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
		assertNotNull(intent.getSerializableExtra("ApiFormShowList"));
		BaseActivity activity = screen(intent).get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(group("14").getString("Title"), activity.titleText.getText().toString());
		ActionView view = actionView(activity.mainLayout);
		assertEquals(3, ActionView.getFormFields(view).size());
		LinearLayout form = ActionView.getFormLayout(view);
		ViewGroup buttons = (ViewGroup) form.getChildAt(form.getChildCount() - 1);
		assertEquals(group("14").getJSONArray("Actions").getJSONObject(0).getString("Title"), ((Button) buttons.getChildAt(0)).getText().toString());
	}

	@Test
	public void failedStatusShowsTheServersMessageAndActions() throws Exception
	{
		group("14").put("Fail", "系统维护中");
		openCellExpectingDialog(3);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("系统维护中", shadowOf(dialog).getTitle().toString());
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		shadowOf(dialog).clickOnItem(0);
		assertNotNull(StandIn.awaitStarted(home).getSerializableExtra("ApiFormShowList"));
	}

	private static AlertDialog awaitAlert() throws Exception
	{
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private void openCellExpectingDialog(int position) throws Exception
	{
		GridView grid = (GridView) launcher().findViewById(R.id.grid);
		grid.getAdapter().getView(position, null, grid).performClick();
		awaitAlert();
	}

	@Test
	public void failedFetchShowsTheGenericMessage() throws Exception
	{
		launcher();
		StandIn.stop();
		try
		{
			GridView grid = (GridView) home.findViewById(R.id.grid);
			grid.getAdapter().getView(3, null, grid).performClick();
			awaitAlert();
		}
		finally
		{
			StandIn.start();
		}
		assertEquals(home.getString(R.string.err_fetch_default), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void reloadFailureOffersRetryAndExit() throws Exception
	{
		BaseActivity activity = screen(openCell(3)).get();
		StandIn.stop();
		try
		{
			activity.reload();
			awaitAlert();
		}
		finally
		{
			StandIn.start();
		}
		group("14").put("Title", "重新载入");
		click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		StandIn.await(() -> "重新载入".equals(activity.titleText.getText().toString()));
		group("14").put("Fail", "已关闭");
		activity.reload();
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing() && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		AlertDialog result = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, result.getListView().getAdapter().getCount());
		shadowOf(result).clickOnItem(2);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuKeyOpensTheBarWhoseRowsWork() throws Exception
	{
		BaseActivity activity = screen(openCell(3)).get();
		BaseMenuBar bar = (BaseMenuBar) ((ViewGroup) activity.findViewById(R.id.menu_host)).getChildAt(0);
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(BaseMenuBar.isOpen(bar));
		ListView rows = (ListView) bar.getChildAt(0);
		assertEquals(4 + group("14").getJSONArray("Actions").length(), rows.getAdapter().getCount());
		rows.getAdapter().getView(3, null, rows).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(BaseMenuBar.isOpen(bar));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(activity.getString(R.string.appname) + " 1.0"));
		group("14").put("Title", "刷新后");
		rows.getAdapter().getView(1, null, rows).performClick();
		StandIn.await(() -> "刷新后".equals(activity.titleText.getText().toString()));
		rows.getAdapter().getView(0, null, rows).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
		rows.getAdapter().getView(2, null, rows).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void groupWithSeveralItemsOpensThemAsTabs() throws Exception
	{
		launcher();
		((ListView) home.findViewById(R.id.group_list)).performItemClick(null, 0, 0);
		BaseActivity activity = screen(StandIn.awaitStarted(home)).get();
		LinearLayout tabs = (LinearLayout) activity.findViewById(R.id.tabs);
		assertEquals(2, tabs.getChildCount());
		tabs.getChildAt(1).performClick();
		StandIn.await(() -> actionView(activity.mainLayout) != null && group("22").getString("Title").equals(activity.titleText.getText().toString()));
		assertTrue(activity.mainLayout.getChildAt(0) instanceof TitledContentLayout);
		StandIn.await(() -> activity.findViewById(R.id.tab_indicator).getTranslationX() == activity.findViewById(R.id.tab_indicator).getLayoutParams().width);
	}

	@Test
	public void resultsReachTheListenersAndTheScreenCodes() throws Exception
	{
		Intent intent = openCell(3);
		ActivityController<BaseActivity> controller = screen(intent);
		BaseActivity activity = controller.get();
		int[] seen = new int[1];
		activity.addActivityResultListener(new ActivityResultListener()
		{
			public void onActivityResult(int requestCode, int resultCode, Intent data)
			{
				seen[0] = requestCode;
			}
		});
		activity.onActivityResult(60234, 7, null);
		assertEquals(60234, seen[0]);
		Intent back = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
		activity.onActivityResult(60234, 8, null);
		assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("RELOAD", false));
		activity.onActivityResult(60234, 6, null);
		assertEquals(2, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void overlayHidesWhenThePageIsTouched() throws Exception
	{
		BaseActivity activity = screen(openCell(3)).get();
		assertEquals(View.VISIBLE, activity.overlay.getVisibility());
		activity.mainLayout.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, activity.overlay.getVisibility());
	}

	@Test
	public void webLinkToAGroupTheHomeLacksOpensItsForm() throws Exception
	{
		StandIn.state().getJSONObject("Home").put("WebHome", "http://127.0.0.1:18379/page/home");
		home = Robolectric.buildActivity(main.class).setup().get();
		StandIn.await(() -> main.getContent(home) != null);
		android.webkit.WebView web = (android.webkit.WebView) home.findViewById(R.id.web_view);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:14");
		assertNotNull(StandIn.awaitStarted(home).getSerializableExtra("ApiFormShowList"));
	}
}
