/*
 * Extends InnerWebView with a content page built from server HTML. load shows the progress dialog
 * and runs LoadContentTask on a new thread, and getHtml wraps the accumulated webcontent in a page
 * styled from the htmlshow preferences. The constructor wires the back, forward, refresh and swipe
 * tools, registers the menu updater and the refresh and load callbacks with the activity, then
 * starts the first load. reloadMenu rebuilds the options menu from those preferences.
 * GetActionDialog turns a failed answer into a list dialog posted through the inherited handler.
 */
package cn.ralrotra.client3368379.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionDialogClick;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.BackClick;
import unnamed.CloseMenuClick;
import unnamed.ContentShowInfo;
import unnamed.ContentShowMenuUpdater;
import unnamed.ForwardClick;
import unnamed.LoadContentTask;
import unnamed.LoadingDialog;
import unnamed.NightModeToggle;
import unnamed.NoOptimizeToggle;
import unnamed.OpenUrlMenuClick;
import unnamed.RefreshClick;
import unnamed.ReloadAction;
import unnamed.ShowDialogTask;
import unnamed.ShowImageToggle;
import unnamed.ShowInfoAction;
import unnamed.SwipeTouchListener;
import unnamed.TextSizeMenuClick;

/**
 * A content page from the server, page by page, with its floating tool and its options menu.
 */
public class ContentShowView extends InnerWebView implements View.OnClickListener
{
	public boolean loading;

	public int screenwidth;

	public int screenHeight;

	public int CurrentPage = 1;

	public StringBuilder webcontent = new StringBuilder();

	public SharedPreferences prefs;

	public boolean NightMode;

	public ContentShowInfo contentshowInfo;

	public ActionItem shopData;

	public String url;

	public String NavID;

	public String Refresh = "0";

	public Dialog progressDialog;

	public Runnable loadContent = new LoadContentTask(this);

	public AlertDialog dialog;

	public int webviewtool_y;

	public boolean canscroll;

	public boolean change;

	public View menu;

	public View more;

	public Menu mMenu;

	public String OrgURL = "";

	public String webUrl;

	public ContentShowView(BaseActivity context, ActionItem item)
	{
		super(context, R.layout.content_show);
		shopData = item;
		url = item.value;
		NavID = item.sourceId;
		// The preferences file htmlshow holds txtSize, ShowImg, NightMode and NoOptimize, which
		// getHtml and reloadMenu read.
		prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		screenwidth = context.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
		progressDialog = LoadingDialog.create(context);
		menu = findViewById(R.id.content_menu);
		more = findViewById(R.id.content_more);
		menu.setOnClickListener(this);
		more.setOnClickListener(this);
		findViewById(R.id.content_back).setOnClickListener(new BackClick(this));
		findViewById(R.id.content_forward).setOnClickListener(new ForwardClick(this));
		findViewById(R.id.content_refresh).setOnClickListener(new RefreshClick(this));
		findViewById(R.id.content_tool).setOnTouchListener(new SwipeTouchListener(this));
		context.contentMenu = new ContentShowMenuUpdater(this);
		context.addRefreshCallback(new ShowInfoAction(this));
		context.setLoadCallback(new ReloadAction(this));
		load();
	}

	private void load()
	{
		progressDialog.show();
		new Thread(loadContent).start();
	}

	public void onClick(View v)
	{
		// Only the menu view opens the options menu; the more view, or any other view routed here,
		// starts another load.
		if (v == menu)
		{
			context.openOptionsMenu();
		}
		else
		{
			load();
		}
	}

	public void refresh()
	{
		Refresh = "1";
		CurrentPage = 1;
		load();
	}

	/**
	 * A failed answer's actions, retry unless the server disables it, and close; built off the UI
	 * thread and shown on it.
	 */
	public void GetActionDialog(Context ctx, ApiResult info)
	{
		int count = info.actions.size();
		// The slots are the actions, then retry, then close. With retry disabled there is one slot
		// fewer, so the close label, written last, overwrites retry at index count. E.g. 2 actions
		// give [a, b, retry, close], or [a, b, close] when retry is disabled.
		CharSequence[] items = new CharSequence[count + (info.retryDisabled ? 1 : 2)];
		for (int i = 0; i < count; i++)
		{
			items[i] = info.actions.get(i).title;
		}
		items[count] = ctx.getString(R.string.label_retry);
		items[items.length - 1] = ctx.getString(R.string.label_close);
		// The builder is made here, but the dialog is shown by posting to mHandler, which was
		// created on the thread that built the view.
		mHandler.post(new ShowDialogTask(this, new AlertDialog.Builder(ctx).setTitle(info.message).setItems(items, new ActionDialogClick(this, info, ctx, items))));
	}

	/**
	 * The pages loaded so far, in the chosen text size, night colours and with or without images.
	 */
	public String getHtml()
	{
		// The stored value is a text appearance style id: Small maps to 100%, Medium to 125%, and
		// any other value to 150%.
		int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Example: Medium, NightMode on and ShowImg 0 give
		// body{font-size:125%;background:#000000;color:#aaaaaa;}a{color:#6699cc;}img{display:none;}.
		// The night colours follow the NightMode field, not the preference.
		String css = "body{font-size:" + (size == android.R.style.TextAppearance_Small ? 100 : size == android.R.style.TextAppearance_Medium ? 125 : 150) + "%;" + (NightMode ? "background:#000000;color:#aaaaaa;}a{color:#6699cc;}" : "}") + (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none;}" : "");
		return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>" + css + "</style></head><body>" + webcontent + "</body></html>";
	}

	public void reloadMenu(boolean hasUrl)
	{
		// mMenu must already be set; clearing it first keeps repeated calls from duplicating
		// entries.
		mMenu.clear();
		mMenu.add(R.string.label_close).setOnMenuItemClickListener(new CloseMenuClick(this));
		// The open-URL entry appears only when hasUrl is true.
		if (hasUrl)
		{
			mMenu.add(R.string.open_url).setOnMenuItemClickListener(new OpenUrlMenuClick(this));
		}
		mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.night_on : R.string.night_off).setOnMenuItemClickListener(new NightModeToggle(this));
		mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.optimize_on : R.string.optimize_off).setOnMenuItemClickListener(new NoOptimizeToggle(this));
		mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.images_off : R.string.images_on).setOnMenuItemClickListener(new ShowImageToggle(this));
		mMenu.add(R.string.text_size).setOnMenuItemClickListener(new TextSizeMenuClick(this));
	}
}
