/*
 * Shows a list in a vertical layout whose ListView fills the space above a footer that starts
 * hidden. reload resets paging state and runs the shared ListFetchRunnable on a new thread.
 * setData stores a ListData, and showData records its page count and posts ListLoadRunnable to a
 * main-looper handler, so the rows are applied on the UI thread. The private state (page, loading,
 * fresh, failed, lastPosition, actions, feeds) is reached through static accessors by those
 * runnables and by the scroll, load and refresh listeners, each of which is given this view.
 */
package cn.ralrotra.client3368379.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.ImageSetter;
import unnamed.ListData;
import unnamed.ListFetchRunnable;
import unnamed.ListLoadCallback;
import unnamed.ListLoadRunnable;
import unnamed.ListRefreshCallback;
import unnamed.ListScrollListener;
import unnamed.ShopAdapterData;

/**
 * A paged list of action or feed rows; the next page loads under the footer at the list's end.
 */
public class CListFullView extends LinearLayout implements AdapterView.OnItemClickListener
{
	private BaseActivity activity;

	private ActionItem item;

	/**
	 * -1 means no position is recorded; reload sets it back to -1.
	 */
	private int lastPosition = -1;

	/**
	 * Set by reload for a first-page load; in this class it is cleared only through setFresh.
	 */
	private boolean fresh = true;

	private ListData data;

	private int page = 1;

	private boolean loading;

	private int pageCount;

	private boolean failed;

	private TextView footer;

	private ListFetchRunnable fetch = new ListFetchRunnable(this);

	private ArrayList actions = new ArrayList();

	private ArrayList feeds = new ArrayList();

	private ListView listView;

	/**
	 * Bound to the main looper, so runnables posted from the fetch thread run on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public CListFullView(BaseActivity activity, ActionItem item)
	{
		super(activity);
		this.activity = activity;
		this.item = item;
		setOrientation(VERTICAL);
		listView = new ListView(activity);
		listView.setOnScrollListener(new ShopAdapterData(new ListScrollListener(this)));
		listView.setOnItemClickListener(this);
		footer = new TextView(activity);
		footer.setText(R.string.loading);
		footer.setVisibility(GONE);
		// Height 0 with weight 1 gives the list all the height the footer leaves, which keeps the
		// footer at the bottom.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer);
		activity.setLoadCallback(new ListLoadCallback(this));
		activity.addRefreshCallback(new ListRefreshCallback(this));
		// Starts the first fetch at once, after the load and refresh callbacks are registered.
		reload(this);
	}

	/**
	 * A failed answer offers the actions it carries.
	 */
	public void showFailure(ApiResult result)
	{
		// Only a failure that carries actions gets a dialog; a failure with none shows nothing
		// here.
		if (!result.actions.isEmpty())
		{
			ActionLauncher.showError(activity, result.message, result);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Rows that are not ActionItems open nothing.
		if (parent.getItemAtPosition(position) instanceof ActionItem)
		{
			ActionLauncher.launch(activity, (ActionItem) parent.getItemAtPosition(position), null);
		}
	}

	public static int getLastPosition(CListFullView view)
	{
		return view.lastPosition;
	}

	public static void setLastPosition(CListFullView view, int position)
	{
		view.lastPosition = position;
	}

	public static void setFresh(CListFullView view, boolean fresh)
	{
		view.fresh = fresh;
	}

	public static void setData(CListFullView view, ListData data)
	{
		view.data = data;
	}

	public static int getPage(CListFullView view)
	{
		return view.page;
	}

	public static void setLoading(CListFullView view, boolean loading)
	{
		view.loading = loading;
	}

	public static int getPageCount(CListFullView view)
	{
		return view.pageCount;
	}

	public static void setFailed(CListFullView view, boolean failed)
	{
		view.failed = failed;
	}

	public static boolean isLoading(CListFullView view)
	{
		return view.loading;
	}

	public static void nextPage(CListFullView view)
	{
		view.page++;
	}

	public static View getFooter(CListFullView view)
	{
		return view.footer;
	}

	public static Runnable getFetchRunnable(CListFullView view)
	{
		return view.fetch;
	}

	public static void applyPageInfo(CListFullView view)
	{
		// Passes null paging when no data has been set yet.
		view.activity.applyPageInfo(view.data != null ? view.data.paging : null);
	}

	/**
	 * Loads the list again from its first page.
	 */
	public static void reload(CListFullView view)
	{
		view.fresh = true;
		view.page = 1;
		view.lastPosition = -1;
		// Each reload starts a new thread; nothing here waits for or stops a fetch that is already
		// running.
		new Thread(view.fetch).start();
	}

	public static boolean isFresh(CListFullView view)
	{
		return view.fresh;
	}

	public static ArrayList getActions(CListFullView view)
	{
		return view.actions;
	}

	public static ArrayList getFeeds(CListFullView view)
	{
		return view.feeds;
	}

	public static ListView getListView(CListFullView view)
	{
		return view.listView;
	}

	public static ListData getData(CListFullView view)
	{
		return view.data;
	}

	public static BaseActivity getActivity(CListFullView view)
	{
		return view.activity;
	}

	public static ImageSetter getImageLoader(CListFullView view)
	{
		return view.activity.imageLoader;
	}

	public static String getActionParam(CListFullView view)
	{
		return view.item.actionParam;
	}

	public static String getSiteType(CListFullView view)
	{
		return view.item.siteType;
	}

	public static Handler getHandler(CListFullView view)
	{
		return view.handler;
	}

	public static void showData(CListFullView view)
	{
		// Without paging info the previous pageCount is kept.
		if (view.data.paging != null)
		{
			view.pageCount = view.data.paging.pageCount;
		}
		view.handler.post(new ListLoadRunnable(view));
	}
}
