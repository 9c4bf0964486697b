package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class CoreTest
{
	private main activity;

	private GridView grid;

	@Before
	public void setUp() throws Exception
	{
		StandIn.start();
	}

	private void launch() throws Exception
	{
		activity = Robolectric.buildActivity(main.class).setup().get();
		grid = (GridView) activity.findViewById(R.id.grid);
	}

	private String cellTitle(int position)
	{
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.griditem_title)).getText().toString();
	}

	@Test
	public void startShowsTheServersActionsAndGroups() throws Exception
	{
		launch();
		StandIn.await(() -> grid.getAdapter() != null);
		JSONObject home = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8")).getJSONObject("Home");
		JSONArray actions = home.getJSONArray("Actions");
		assertEquals(actions.length() + 1, grid.getAdapter().getCount());
		assertEquals(actions.getJSONObject(1).getString("Title"), cellTitle(1));
		assertEquals(activity.getString(R.string.options), cellTitle(actions.length()));
		ListView groups = (ListView) activity.findViewById(R.id.group_list);
		assertEquals(home.getJSONArray("Groups").length(), groups.getAdapter().getCount());
		assertEquals(home.getJSONArray("Groups").getJSONObject(1).getString("Title"), groups.getAdapter().getItem(1));
	}

	@Test
	public void failedLoadOffersRetryThatShowsTheHome() throws Exception
	{
		StandIn.stop();
		try
		{
			launch();
			StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		}
		finally
		{
			StandIn.start();
		}
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StandIn.await(() -> grid.getAdapter() != null);
		assertTrue(grid.getAdapter().getCount() > 1);
	}

	@Test
	public void exitFromTheFailureDialogFinishesTheApp() throws Exception
	{
		StandIn.stop();
		try
		{
			launch();
			StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		}
		finally
		{
			StandIn.start();
		}
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cellsAndGroupsOpenThroughTheLauncher() throws Exception
	{
		launch();
		StandIn.await(() -> grid.getAdapter() != null);
		grid.getAdapter().getView(0, null, grid).performClick();
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://127.0.0.1:18379/page/site", link.getDataString());
		ListView groups = (ListView) activity.findViewById(R.id.group_list);
		groups.performItemClick(null, 1, 1);
		assertEquals("http://127.0.0.1:18379/page/about", shadowOf(activity).getNextStartedActivity().getDataString());
		grid.getAdapter().getView(2, null, grid).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
		Intent options = shadowOf(activity).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("isExtends", false));
	}

	@Test
	public void unknownActionTypeShowsAnError() throws Exception
	{
		launch();
		StandIn.await(() -> grid.getAdapter() != null);
		grid.getAdapter().getView(3, null, grid).performClick();
		assertEquals(activity.getString(R.string.action_unsupported), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
