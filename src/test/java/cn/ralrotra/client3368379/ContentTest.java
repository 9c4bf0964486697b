/*
 * Covers the content page, web page, image viewer, media player and album screens. Each is reached
 * by clicking a launcher grid cell and rebuilding the started intent as the target activity. Grid
 * positions come from StandIn.cell. Expected texts are read back from StandIn.state(), mainly
 * Contents entry 41, so assertions follow the same data the app was served. Page text is checked
 * through Robolectric's record of the last loadDataWithBaseURL call on the view's WebView.
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.ralrotra.client3368379.view.ContentShowView;
import cn.ralrotra.client3368379.view.InnerWebView;
import unnamed.LoadingDialog;
import unnamed.WebChromeHandler;

@RunWith(RobolectricTestRunner.class)
public class ContentTest
{
	/**
	 * Set anew by openCell on each launch rather than in setUp, so a test can edit the state
	 * before the launcher loads.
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

	private Intent openCell(int position) throws Exception
	{
		home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		StandIn.await(() -> grid.getAdapter() != null);
		// A freshly built cell view is clicked, so the click goes through the adapter's own
		// listener; awaitStarted returns the intent the launcher started.
		grid.getAdapter().getView(position, null, grid).performClick();
		return StandIn.awaitStarted(home);
	}

	private JSONObject content() throws Exception
	{
		return StandIn.state().getJSONObject("Contents").getJSONObject("41");
	}

	private static String shown(WebView web)
	{
		// Returns an empty string while nothing has been loaded, so the waits can call contains
		// without checking for null.
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private ContentShowView contentPage() throws Exception
	{
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, openCell(StandIn.cell(310))).setup().get();
		ContentShowView view = (ContentShowView) activity.mainLayout.getChildAt(0);
		// Only the first 10 characters of page 0 are matched against the rendered HTML.
		StandIn.await(() -> shown(view.webView).contains(content().getJSONArray("Pages").getString(0).substring(0, 10)));
		return view;
	}

	private static AlertDialog awaitAlert() throws Exception
	{
		// Loading dialogs are skipped, so only a showing dialog of another kind ends the wait.
		StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog) && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void contentCellShowsItsTextAndMoreAppendsPageTwo() throws Exception
	{
		ContentShowView view = contentPage();
		// view.context is the hosting BaseActivity, whose title shows the content's Title; the
		// more button is visible while a further page exists.
		assertEquals(content().getString("Title"), view.context.titleText.getText().toString());
		assertEquals(View.VISIBLE, view.more.getVisibility());
		// More appends page 2 after page 1 instead of replacing it, then hides itself.
		view.more.performClick();
		StandIn.await(() -> shown(view.webView).contains(content().getJSONArray("Pages").getString(1)));
		assertTrue(shown(view.webView).contains(content().getJSONArray("Pages").getString(0).substring(0, 10)));
		assertEquals(View.GONE, view.more.getVisibility());
	}

	@Test
	public void menuChoicesAreStoredAndReloadThePage() throws Exception
	{
		ContentShowView view = contentPage();
		// onPrepareOptionsMenu fills a RoboMenu so items can be found by title and clicked; titles
		// flip between their on and off forms after each click.
		RoboMenu menu = new RoboMenu(view.context);
		view.context.onPrepareOptionsMenu(menu);
		assertTrue(menu.findMenuItem(view.context.getString(R.string.open_url)) != null);
		// Night mode is stored as NightMode and reloads the page with a black background; the item
		// then carries the night_on title.
		menu.findMenuItem(view.context.getString(R.string.night_off)).click();
		assertTrue(view.prefs.getBoolean("NightMode", false));
		StandIn.await(() -> shown(view.webView).contains("background:#000000"));
		assertEquals(view.context.getString(R.string.night_on), menu.findMenuItem(view.context.getString(R.string.night_on)).getTitle());
		menu.findMenuItem(view.context.getString(R.string.images_on)).click();
		StandIn.await(() -> shown(view.webView).contains("img{display:none;}"));
		menu.findMenuItem(view.context.getString(R.string.text_size)).click();
		// Item 2 of the text size dialog selects the large text appearance, which is stored as
		// txtSize and rendered as 150%.
		shadowOf(view.dialog).clickOnItem(2);
		StandIn.await(() -> shown(view.webView).contains("font-size:150%"));
		assertEquals(android.R.style.TextAppearance_Large, view.prefs.getInt("txtSize", 0));
	}

	@Test
	public void shareHandsTheTitleOnAndBackCloses() throws Exception
	{
		ContentShowView view = contentPage();
		view.findViewById(R.id.content_share).performClick();
		// Sharing goes through ShareActivity, which starts a chooser; the chooser's EXTRA_INTENT
		// carries the share title as EXTRA_TEXT.
		Intent share = shadowOf(view.context).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		Activity chooser = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
		Intent sent = shadowOf(chooser).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(content().getJSONObject("Share").getString("Title"), sent.getStringExtra(Intent.EXTRA_TEXT));
		view.findViewById(R.id.content_back).performClick();
		assertTrue(view.context.isFinishing());
	}

	@Test
	public void failedAnswerOffersRetryThatLoadsAgain() throws Exception
	{
		// Removing entry 41 before launch makes the answer fail; the alert's title carries the
		// message and its list offers two choices.
		StandIn.state().getJSONObject("Contents").remove("41");
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, openCell(StandIn.cell(310))).setup().get();
		AlertDialog dialog = awaitAlert();
		assertEquals("没有此内容: 41", shadowOf(dialog).getTitle().toString());
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		// StandIn.start brings entry 41 back before item 0 is chosen, so the reload that follows
		// can find the content.
		StandIn.start();
		shadowOf(dialog).clickOnItem(0);
		ContentShowView view = (ContentShowView) activity.mainLayout.getChildAt(0);
		StandIn.await(() -> shown(view.webView).contains(content().getJSONArray("Pages").getString(0).substring(0, 10)));
	}

	@Test
	public void webPageCellLoadsItsAddressAndHandlesErrorsChooserAndGroups() throws Exception
	{
		Intent intent = openCell(StandIn.cell(311));
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		WebView web = ((InnerWebView) activity.mainLayout.getChildAt(0)).webView;
		// The cell's Value in the Home actions is the address the InnerWebView loads directly.
		String url = StandIn.state().getJSONObject("Home").getJSONArray("Actions").getJSONObject(StandIn.cell(311)).getString("Value");
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "boom", url);
		shadowOf(Looper.getMainLooper()).idle();
		// The error toast is posted, so the main looper is idled before it is read.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(": boom"));
		// openFileChooser starts a chooser for result with request code 1; passing that code to
		// onActivityResult hands the picked Uri to the callback.
		Uri[] picked = new Uri[1];
		((WebChromeHandler) shadowOf(web).getWebChromeClient()).openFileChooser(new ValueCallback<Uri>()
		{
			public void onReceiveValue(Uri uri)
			{
				picked[0] = uri;
			}
		});
		assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pick/1")));
		assertEquals("content://pick/1", picked[0].toString());
		// Plain addresses stay in the WebView, while an actiongroup: link opens the group's list
		// screen with an ApiFormShowList extra.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:14");
		assertTrue(StandIn.awaitStarted(activity).hasExtra("ApiFormShowList"));
	}

	@Test
	public void imageViewerShowsTheImageAndItsMenu() throws Exception
	{
		// Closing the image dialog starts the viewer with SourceID passed on, and the viewer
		// prefixes it with server_url.
		Activity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, new Intent().putExtra("SourceID", "/img/photo.png")).setup().get();
		dialog.findViewById(R.id.ImageViewDialogCloseButton).performClick();
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(dialog).getNextStartedActivity()).setup().get();
		WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
		assertEquals(viewer.getString(R.string.server_url) + "/img/photo.png", shadowOf(web).getLastLoadedUrl());
		ListView menu = (ListView) viewer.findViewById(R.id.viewer_menu);
		viewer.findViewById(R.id.viewer_action).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		// Menu row 1 submits the image: ImageSubmits gains an entry and a toast names the path.
		// Row 0 starts an activity with CLEAR_TOP and SINGLE_TOP.
		View submit = menu.getAdapter().getView(1, null, menu);
		assertEquals(viewer.getString(R.string.submit_image), ((TextView) submit.findViewById(R.id.item_text)).getText().toString());
		submit.performClick();
		StandIn.await(() -> StandIn.state().getJSONArray("ImageSubmits").length() == 1 && String.valueOf(ShadowToast.getTextOfLatestToast()).contains("/img/photo.png"));
		menu.getAdapter().getView(0, null, menu).performClick();
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, shadowOf(viewer).getNextStartedActivity().getFlags());
		// A touch on the web view hides the open menu.
		web.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, menu.getVisibility());
		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void mediaCellPlaysWithTimeAndPause() throws Exception
	{
		Intent intent = openCell(StandIn.cell(312));
		// ShadowMediaPlayer needs media info registered for the intent's url: 120000 ms long with
		// no preparation delay, which the time label shows as 02:00.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("url")), new ShadowMediaPlayer.MediaInfo(120000, 0));
		ActivityController<MediaPlayerActivity> controller = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup();
		MediaPlayerActivity player = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		StandIn.await(() -> ((TextView) player.findViewById(R.id.media_time)).getText().toString().endsWith(" / 02:00"));
		ImageView button = (ImageView) player.findViewById(R.id.media_play);
		button.performClick();
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		// The button shows media_play while paused and media_pause while playing.
		assertEquals(R.drawable.media_play, shadowOf(button.getDrawable()).getCreatedFromResId());
		button.performClick();
		assertEquals(R.drawable.media_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
		// Running the rest of the lifecycle shuts down the player's scheduler.
		controller.pause().stop().destroy();
		assertTrue(MediaPlayerActivity.getScheduler(player).isShutdown());
	}

	@Test
	public void albumCellCountsItsPictures() throws Exception
	{
		// Cell 313's Value lists three comma-separated pictures, so the counter starts at 1/3.
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, openCell(StandIn.cell(313))).setup().get();
		TextView counter = (TextView) album.findViewById(R.id.album_counter);
		assertEquals("1/3", counter.getText().toString());
		((Gallery) album.findViewById(R.id.album_gallery)).setSelection(2);
		StandIn.await(() -> "3/3".equals(counter.getText().toString()));
		// A right swipe on picture 3 leaves the album open; on picture 1 it finishes it.
		swipeRight(album);
		assertFalse(album.isFinishing());
		((Gallery) album.findViewById(R.id.album_gallery)).setSelection(0);
		StandIn.await(() -> "1/3".equals(counter.getText().toString()));
		swipeRight(album);
		assertTrue(album.isFinishing());
	}

	@Test
	public void albumWithAnEmptyPictureAddressStillShowsIt() throws Exception
	{
		// The empty middle entry still counts, so the total stays 3 and position 1 shows 2/3.
		StandIn.state().getJSONObject("Home").getJSONArray("Actions").getJSONObject(StandIn.cell(313)).put("Value", "/img/p1.png,,/img/p3.png");
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, openCell(StandIn.cell(313))).setup().get();
		((Gallery) album.findViewById(R.id.album_gallery)).setSelection(1);
		StandIn.await(() -> "2/3".equals(((TextView) album.findViewById(R.id.album_counter)).getText().toString()));
	}

	private static void swipeRight(AlbumActivity album)
	{
		// DOWN at x 10, then UP 100 ms later at screenWidth - 10, makes a rightward swipe across
		// almost the whole width.
		long now = SystemClock.uptimeMillis();
		album.mainLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
		album.mainLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, album.screenWidth - 10, 110, 0));
	}
}
