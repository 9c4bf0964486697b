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

	private int lastPosition = -1;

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
		addView(listView, new LayoutParams(-1, 0, 1));
		addView(footer);
		activity.setLoadCallback(new ListLoadCallback(this));
		activity.addRefreshCallback(new ListRefreshCallback(this));
		i(this);
	}

	/**
	 * A failed answer offers the actions it carries.
	 */
	public void a(ApiResult result)
	{
		if (!result.actions.isEmpty())
		{
			ActionLauncher.showError(activity, result.message, result);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (parent.getItemAtPosition(position) instanceof ActionItem)
		{
			ActionLauncher.launch(activity, (ActionItem) parent.getItemAtPosition(position), null);
		}
	}

	public static int a(CListFullView view)
	{
		return view.lastPosition;
	}

	public static void a(CListFullView view, int position)
	{
		view.lastPosition = position;
	}

	public static void a(CListFullView view, boolean fresh)
	{
		view.fresh = fresh;
	}

	public static void a(CListFullView view, ListData data)
	{
		view.data = data;
	}

	public static int b(CListFullView view)
	{
		return view.page;
	}

	public static void b(CListFullView view, boolean loading)
	{
		view.loading = loading;
	}

	public static int c(CListFullView view)
	{
		return view.pageCount;
	}

	public static void c(CListFullView view, boolean failed)
	{
		view.failed = failed;
	}

	public static boolean d(CListFullView view)
	{
		return view.loading;
	}

	public static void e(CListFullView view)
	{
		view.page++;
	}

	public static View f(CListFullView view)
	{
		return view.footer;
	}

	public static Runnable g(CListFullView view)
	{
		return view.fetch;
	}

	public static void h(CListFullView view)
	{
		view.activity.applyPageInfo(view.data != null ? view.data.paging : null);
	}

	/**
	 * Loads the list again from its first page.
	 */
	public static void i(CListFullView view)
	{
		view.fresh = true;
		view.page = 1;
		view.lastPosition = -1;
		new Thread(view.fetch).start();
	}

	public static boolean j(CListFullView view)
	{
		return view.fresh;
	}

	public static ArrayList k(CListFullView view)
	{
		return view.actions;
	}

	public static ArrayList l(CListFullView view)
	{
		return view.feeds;
	}

	public static ListView m(CListFullView view)
	{
		return view.listView;
	}

	public static ListData n(CListFullView view)
	{
		return view.data;
	}

	public static BaseActivity o(CListFullView view)
	{
		return view.activity;
	}

	public static ImageSetter p(CListFullView view)
	{
		return view.activity.imageLoader;
	}

	public static String q(CListFullView view)
	{
		return view.item.actionParam;
	}

	public static String r(CListFullView view)
	{
		return view.item.siteType;
	}

	public static Handler s(CListFullView view)
	{
		return view.handler;
	}

	public static void t(CListFullView view)
	{
		if (view.data.paging != null)
		{
			view.pageCount = view.data.paging.pageCount;
		}
		view.handler.post(new ListLoadRunnable(view));
	}
}
