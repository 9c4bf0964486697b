/*
 * Robolectric tests for the action screens. Each test starts with StandIn.startKnownUser() and
 * usually builds the main launcher. It clicks a grid cell or group row and takes the started
 * Intent, then opens that Intent as a BaseActivity. The tests drive forms, the menu bar, tabs,
 * results, uploads and pickers. Expected values come from the action groups, submissions and
 * uploads in StandIn.state(), which tests also edit to change the next answer. Helpers search the
 * view tree for the ActionView and reach its form parts through ActionView's static accessors.
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;

import cn.ralrotra.client3368379.view.ActionView;
import cn.ralrotra.client3368379.view.BaseMenuBar;
import unnamed.ActionItem;
import unnamed.ActionItemView;
import unnamed.ActionLauncher;
import unnamed.ActionType;
import unnamed.ActivityResultListener;
import unnamed.CheckBoxItemView;
import unnamed.FormField;
import unnamed.NameValuePair;
import unnamed.ReplyInputView;
import unnamed.LoadingDialog;
import unnamed.TitledContentLayout;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest
{
	/**
	 * Set by launcher(); openCell and awaitStarted(home) use it, so launcher() must run first.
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
		StandIn.settle();
	}

	private JSONObject group(String actionId) throws Exception
	{
		// Group JSON keyed by action id; editing it changes what the next fetch of that group
		// returns.
		return StandIn.state().getJSONObject("ActionGroups").getJSONObject(actionId);
	}

	private main launcher() throws Exception
	{
		home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		// Cells exist only once the grid has an adapter, so this waits for the home content to
		// arrive.
		StandIn.await(() -> grid.getAdapter() != null);
		return home;
	}

	/**
	 * Clicks the launcher's cell and returns the screen that it starts.
	 */
	private Intent openCell(int position) throws Exception
	{
		GridView grid = (GridView) launcher().findViewById(R.id.grid);
		// A cell is made through the adapter and clicked directly, with no layout pass of the
		// grid.
		grid.getAdapter().getView(position, null, grid).performClick();
		return StandIn.awaitStarted(home);
	}

	private ActivityController<BaseActivity> screen(Intent intent)
	{
		return Robolectric.buildActivity(BaseActivity.class, intent).setup();
	}

	/**
	 * Depth-first search for the first ActionView. A subtree that holds one is searched twice,
	 * once to test it and once to return the match.
	 */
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

	/**
	 * Collects the text of each view of the given type. It does not look inside a match, even when
	 * the match is a ViewGroup.
	 */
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
		// Idling runs whatever the button's listener posted to the main looper.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void cellOfAnActionGroupOpensItsForm() throws Exception
	{
		// Cell 3 opens group 14, whose title and first action the asserts read.
		Intent intent = openCell(3);
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		// The form screen is started with NO_HISTORY set, and the form list is passed as a
		// serializable extra.
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
		assertNotNull(intent.getSerializableExtra("ApiFormShowList"));
		BaseActivity activity = screen(intent).get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(group("14").getString("Title"), activity.titleText.getText().toString());
		ActionView view = actionView(activity.mainLayout);
		// Three fields, then a row of buttons as the form layout's last child; the first button is
		// labelled after the group's first action.
		assertEquals(3, ActionView.getFormFields(view).size());
		LinearLayout form = ActionView.getFormLayout(view);
		ViewGroup buttons = (ViewGroup) form.getChildAt(form.getChildCount() - 1);
		assertEquals(group("14").getJSONArray("Actions").getJSONObject(0).getString("Title"), ((Button) buttons.getChildAt(0)).getText().toString());
	}

	@Test
	public void failedStatusShowsTheServersMessageAndActions() throws Exception
	{
		// A Fail entry makes the group fetch fail. The dialog's title shows that text, and it
		// lists two items, the first of which opens the form anyway.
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
		// A LoadingDialog can be the latest dialog while a fetch runs, so it is skipped to reach
		// the result dialog.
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
		// Requests fail while StandIn.down runs the block, so the click ends in the
		// err_fetch_default message.
		StandIn.down(() ->
		{
			GridView grid = (GridView) home.findViewById(R.id.grid);
			grid.getAdapter().getView(3, null, grid).performClick();
			awaitAlert();
		});
		assertEquals(home.getString(R.string.err_fetch_default), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void reloadFailureOffersRetryAndExit() throws Exception
	{
		BaseActivity activity = screen(openCell(3)).get();
		StandIn.down(() ->
		{
			// A failed reload shows a dialog whose positive button retries. The title is changed
			// first so the retry's success shows in titleText.
			activity.reload();
			awaitAlert();
		});
		group("14").put("Title", "重新载入");
		click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		StandIn.await(() -> "重新载入".equals(activity.titleText.getText().toString()));
		group("14").put("Fail", "已关闭");
		activity.reload();
		// A Fail status on reload gives a list dialog of three items; waiting for getListView
		// skips the loading dialog, and item 2 finishes the screen.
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
		// idleFor advances the main looper's clock so delayed steps of opening the bar run before
		// isOpen is read.
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(BaseMenuBar.isOpen(bar));
		ListView rows = (ListView) bar.getChildAt(0);
		// Four fixed rows come before one row per group action; positions 0 to 3 are the fixed
		// rows used below.
		assertEquals(4 + group("14").getJSONArray("Actions").length(), rows.getAdapter().getCount());
		rows.getAdapter().getView(3, null, rows).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(BaseMenuBar.isOpen(bar));
		// Row 3 closes the bar and shows a dialog whose message holds the app name followed by
		// 1.0.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(activity.getString(R.string.appname) + " 1.0"));
		group("14").put("Title", "刷新后");
		// Row 1 refetches the group, so the edited title appears. Row 0 starts main with CLEAR_TOP
		// and SINGLE_TOP, and row 2 finishes.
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
		// Tab 1 loads group 22 into a TitledContentLayout in mainLayout.
		tabs.getChildAt(1).performClick();
		StandIn.await(() -> actionView(activity.mainLayout) != null && group("22").getString("Title").equals(activity.titleText.getText().toString()));
		assertTrue(activity.mainLayout.getChildAt(0) instanceof TitledContentLayout);
		// The indicator's translation equals one tab width once it has moved to the second tab.
		StandIn.await(() -> activity.findViewById(R.id.tab_indicator).getTranslationX() == activity.findViewById(R.id.tab_indicator).getLayoutParams().width);
	}

	@Test
	public void resultsReachTheListenersAndTheScreenCodes() throws Exception
	{
		Intent intent = openCell(3);
		ActivityController<BaseActivity> controller = screen(intent);
		BaseActivity activity = controller.get();
		int[] seen = new int[1];
		// The listener records the request code, so the test can see results reach listeners.
		activity.addActivityResultListener(new ActivityResultListener()
		{
			public void onActivityResult(int requestCode, int resultCode, Intent data)
			{
				seen[0] = requestCode;
			}
		});
		// Result code 7 starts an intent with CLEAR_TOP and SINGLE_TOP, 8 starts one with RELOAD
		// set, and 6 sets result 2 and finishes.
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
		// The overlay starts visible, and a touch-down at (5, 5) in mainLayout hides it.
		assertEquals(View.VISIBLE, activity.overlay.getVisibility());
		activity.mainLayout.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, activity.overlay.getVisibility());
	}

	@Test
	public void webLinkToAGroupTheHomeLacksOpensItsForm() throws Exception
	{
		// Setting WebHome makes the launcher show a web page, so content is awaited instead of a
		// grid adapter.
		StandIn.state().getJSONObject("Home").put("WebHome", "http://127.0.0.1:18379/page/home");
		home = Robolectric.buildActivity(main.class).setup().get();
		StandIn.await(() -> main.getContent(home) != null);
		android.webkit.WebView web = (android.webkit.WebView) home.findViewById(R.id.web_view);
		// The web view client takes over actiongroup: links and opens group 14's form screen.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:14");
		assertNotNull(StandIn.awaitStarted(home).getSerializableExtra("ApiFormShowList"));
	}

	/**
	 * The form of the launcher's cell, as its screen shows it.
	 */
	private ActionView form(int position) throws Exception
	{
		// Idling lets the fetched form be built into mainLayout before the search.
		BaseActivity activity = screen(openCell(position)).get();
		shadowOf(Looper.getMainLooper()).idle();
		return actionView(activity.mainLayout);
	}

	private static View field(ActionView view, String name)
	{
		// Matches on the field's meta name and returns its input view, or null when no field has
		// that name.
		for (Object field : ActionView.getFormFields(view))
		{
			if (((FormField) field).meta.name.equals(name))
			{
				return ((FormField) field).view;
			}
		}
		return null;
	}

	private static Button button(ActionView view)
	{
		LinearLayout form = ActionView.getFormLayout(view);
		// The first button of the form layout's last row is the submit button.
		return (Button) ((ViewGroup) form.getChildAt(form.getChildCount() - 1)).getChildAt(0);
	}

	private JSONObject lastSubmission() throws Exception
	{
		// Submissions are stored in arrival order, so the last entry is the one just sent.
		JSONArray submissions = StandIn.state().getJSONArray("Submissions");
		return submissions.getJSONObject(submissions.length() - 1);
	}

	@Test
	public void submitSendsTheFieldsAndShowsTheAnswer() throws Exception
	{
		ActionView view = form(3);
		BaseActivity activity = ActionView.getActivity(view);
		((EditText) field(view, "Name")).setText("张三");
		((EditText) field(view, "Phone")).setText("13800000000");
		// Submitting starts the answer screen for a result with request code 60234, the code that
		// the result test feeds back.
		button(view).performClick();
		Intent next = StandIn.awaitStarted(activity);
		assertEquals(60234, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		assertEquals("张三", lastSubmission().getString("Name"));
		assertEquals("13800000000", lastSubmission().getString("Phone"));
		ActionView answer = actionView(screen(next).get().mainLayout);
		shadowOf(Looper.getMainLooper()).idle();
		// The answer screen shows the submitted name inside an EditText.
		assertTrue(texts(ActionView.getFormLayout(answer), EditText.class).contains("张三"));
	}

	@Test
	public void choosingAProvinceFillsTheCities() throws Exception
	{
		ActionView view = form(5);
		Spinner province = (Spinner) field(view, "Province");
		Spinner city = (Spinner) field(view, "City");
		// The log hook records which thread logged a catalog request, so the test can check that
		// the fetch ran off the main thread.
		Thread[] fetchedOn = new Thread[1];
		PrintStream log = ShadowLog.stream;
		ShadowLog.stream = new PrintStream(new ByteArrayOutputStream())
		{
			@Override
			public void println(String line)
			{
				// Only lines naming the catalog URL overwrite the recorded thread; any other line
				// keeps it.
				fetchedOn[0] = line.contains("/action/Catalog.") ? Thread.currentThread() : fetchedOn[0];
			}
		};
		try
		{
			province.setSelection(1);
			// Choosing province 1 fills the city spinner with three entries; the first is asserted
			// below.
			StandIn.await(() -> city.getAdapter().getCount() == 3);
		}
		finally
		{
			ShadowLog.stream = log;
		}
		assertNotSame(Looper.getMainLooper().getThread(), fetchedOn[0]);
		assertEquals("广州", city.getAdapter().getItem(0));
		// With the city catalog removed, the next choice ends in the 没有此分类 toast.
		StandIn.state().getJSONObject("Catalogs").remove("city");
		province.setSelection(0);
		StandIn.await(() -> "没有此分类".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void checkedBoxesMakeTheValueList() throws Exception
	{
		ActionView view = form(5);
		LinearLayout boxes = (LinearLayout) field(view, "Interest");
		((CheckBoxItemView) boxes.getChildAt(0)).checkBox.setChecked(true);
		((CheckBoxItemView) boxes.getChildAt(1)).checkBox.setChecked(true);
		// Values join in the order the boxes were checked, each followed by a comma, and
		// unchecking drops only that value.
		assertEquals("read,travel,", ((NameValuePair) ActionView.getCheckedValues(view).get(0)).value);
		((CheckBoxItemView) boxes.getChildAt(1)).checkBox.setChecked(false);
		assertEquals("read,", ((NameValuePair) ActionView.getCheckedValues(view).get(0)).value);
	}

	@Test
	public void checkedValuesAreKeptWhole() throws Exception
	{
		// Option 1 becomes "thread", which contains "read". Unchecking read must remove only the
		// whole "read," entry, not text inside "thread,".
		group("16").getJSONArray("Fields").getJSONObject(3).getJSONArray("Options").getJSONObject(1).put("Value", "thread");
		ActionView view = form(5);
		LinearLayout boxes = (LinearLayout) field(view, "Interest");
		((CheckBoxItemView) boxes.getChildAt(1)).checkBox.setChecked(true);
		((CheckBoxItemView) boxes.getChildAt(0)).checkBox.setChecked(true);
		assertEquals("thread,read,", ((NameValuePair) ActionView.getCheckedValues(view).get(0)).value);
		((CheckBoxItemView) boxes.getChildAt(0)).checkBox.setChecked(false);
		assertEquals("thread,", ((NameValuePair) ActionView.getCheckedValues(view).get(0)).value);
	}

	@Test
	public void photoIsTakenShownSentAndDeleted() throws Exception
	{
		ActionView view = form(5);
		BaseActivity activity = ActionView.getActivity(view);
		// Unmounted storage makes the photo button show the no_ext_storage dialog instead of
		// starting the camera.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		ViewGroup photo = (ViewGroup) field(view, "Photo");
		photo.getChildAt(0).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith(activity.getString(R.string.no_ext_storage)));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		photo.getChildAt(0).performClick();
		ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(activity).getNextStartedActivity().getAction());
		// The capture intent's output extra names the target file; an 8x8 PNG is written there as
		// the camera's picture.
		File file = new File(((Uri) capture.intent.getParcelableExtra("output")).getPath());
		try (FileOutputStream out = new FileOutputStream(file))
		{
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Request code 1 with RESULT_OK makes the form load the photo and show its delete button.
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, ActionView.getImageHolder(view).deleteButton.getVisibility());
		button(view).performClick();
		StandIn.awaitStarted(activity);
		// On submit the photo is uploaded first, and its id F1 is sent in the field's place; the
		// upload size equals the file's length.
		assertEquals("F1", lastSubmission().getString("Photo"));
		assertEquals(file.length(), StandIn.state().getJSONArray("Uploads").getJSONObject(0).getLong("Size"));
		ActionView.getImageHolder(view).deleteButton.performClick();
		assertEquals(View.GONE, ActionView.getImageHolder(view).deleteButton.getVisibility());
	}

	@Test
	public void attachmentIsPickedFromAFolderAndRemoved() throws Exception
	{
		ActionView view = form(5);
		BaseActivity activity = ActionView.getActivity(view);
		// A docs folder with one file on external storage gives the file picker something to pick;
		// the picker is started for result with request code 3.
		File folder = new File(Environment.getExternalStorageDirectory(), "docs");
		folder.mkdirs();
		new FileOutputStream(new File(folder, "resume.txt")).close();
		ViewGroup attachment = (ViewGroup) field(view, "Resume");
		attachment.getChildAt(0).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(3, pick.requestCode);
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick.intent).setup().get();
		int docs = FileListActivity.getFileList(files).indexOf(folder.getPath());
		// The folder's position is found in the list and clicked, which enters it and shows its
		// path as the title. Row 1 inside picks the file and finishes.
		files.listView.performItemClick(null, docs, docs);
		assertEquals(folder.getPath(), files.titleText.getText().toString());
		files.listView.performItemClick(null, 1, 1);
		assertTrue(files.isFinishing());
		// The picker's result code and intent are passed back by hand; the attachment row then
		// shows the file name.
		activity.onActivityResult(3, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
		assertEquals("resume.txt", ((TextView) ActionView.getAttachmentLayout(view)).getText().toString());
		// Clicking the attachment removes it, hiding the row and showing the attach button again.
		ActionView.getAttachmentLayout(view).performClick();
		assertEquals(View.VISIBLE, ActionView.getAttachButton(view).getVisibility());
		assertEquals(View.GONE, ActionView.getAttachmentLayout(view).getVisibility());
	}

	@Test
	public void imageFieldOpensTheImageDialog() throws Exception
	{
		ActionView view = form(5);
		field(view, "Banner").performClick();
		Intent intent = shadowOf(ActionView.getActivity(view)).getNextStartedActivity();
		// The image field starts the dialog activity with that field's SourceID.
		assertEquals(group("16").getJSONArray("Fields").getJSONObject(0).getString("SourceID"), intent.getStringExtra("SourceID"));
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		ImageView image = (ImageView) dialog.findViewById(R.id.ImageViewDialogImage);
		// The loaded image is scaled to four fifths of the display width; e.g. a 480-pixel display
		// gives a 384-pixel drawable.
		StandIn.await(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == dialog.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5);
		dialog.findViewById(R.id.ImageViewDialogCloseButton).performClick();
		// The close button opens the full image viewer and finishes the dialog.
		assertEquals(ImageViewerActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void commentIsCappedAndSent() throws Exception
	{
		ActionView view = form(3);
		EditText input = (EditText) field(view, "Message");
		ReplyInputView reply = (ReplyInputView) input.getParent().getParent();
		// 150 characters go in; the input keeps 140, and the counter turns red (0xffff0000).
		input.setText(new String(new char[150]).replace('\0', '好'));
		assertEquals(140, input.getText().length());
		assertEquals(0xffff0000, reply.counter.getCurrentTextColor());
		// The reply button submits the capped text, so the server sees 140 characters.
		reply.button.performClick();
		StandIn.awaitStarted(ActionView.getActivity(view));
		assertEquals(140, lastSubmission().getString("Message").length());
	}

	@Test
	public void listLayoutShowsEntriesWhoseButtonsSubmit() throws Exception
	{
		// Cell 4 uses the list layout, two children in all, and the second is an ActionItemView
		// whose button submits Service=gift.
		ActionView view = form(4);
		LinearLayout form = ActionView.getFormLayout(view);
		assertEquals(2, form.getChildCount());
		ActionItemView row = (ActionItemView) form.getChildAt(1);
		assertEquals("领取", row.actionButton.getText().toString());
		row.actionButton.performClick();
		StandIn.awaitStarted(ActionView.getActivity(view));
		assertEquals("gift", lastSubmission().getString("Service"));
	}

	@Test
	public void launchWithoutAnExtraParameterSendsTheItemsOwn() throws Exception
	{
		BaseActivity activity = ActionView.getActivity(form(4));
		ActionItem item = new ActionItem();
		item.type = ActionType.FORM;
		item.actionId = 31;
		item.actionParam = "&Service=gift";
		// With both extra arguments null, the launch sends the item's own actionParam.
		ActionLauncher.launch(activity, item, null, null, null);
		StandIn.awaitStarted(activity);
		assertEquals("gift", lastSubmission().getString("Service"));
	}

	@Test
	public void fieldValuesSurviveRecreation() throws Exception
	{
		ActivityController<BaseActivity> controller = screen(openCell(3));
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) field(actionView(controller.get().mainLayout), "Name")).setText("李四");
		// recreate() rebuilds the activity; the typed name is restored into the new form's field.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("李四", ((EditText) field(actionView(controller.get().mainLayout), "Name")).getText().toString());
		controller.get().titleText.setText("");
		// After pause, stop and restart, the title is set again from the group, replacing the
		// cleared text.
		controller.pause().stop().restart();
		assertEquals(group("14").getString("Title"), controller.get().titleText.getText().toString());
	}
}
