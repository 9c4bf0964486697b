/*
 * Wraps an XListView that shows pages of a CouponListResult. load with a first result records its
 * paging and posts an update. The footer's load-more raises page and runs ListLoadMoreTask, and
 * the no-argument load goes back to page 1 and runs ListRefreshTask. The tasks are given this view
 * and reach its private state through static accessors. postUpdate queues UpdateListTask and then
 * this view's run, which stops the load-more indicator.
 */
package cn.ralrotra.client3368379.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.List;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.component.XListView;
import unnamed.ActionItem;
import unnamed.CouponListResult;
import unnamed.ListItemAdapter;
import unnamed.ListRefreshTask;
import unnamed.ListLoadMoreTask;
import unnamed.LoadCallback;
import unnamed.LoadListTask;
import unnamed.ShopAdapterData;
import unnamed.UpdateListTask;

/**
 * A paged list of ListItems: the first page is given, the footer loads the next; refresh loads
 * the first again.
 */
public class MListView extends FrameLayout implements LoadCallback, XListView.OnLoadMoreListener, Runnable
{
	private BaseActivity activity;

	private CouponListResult request;

	private CouponListResult result;

	private int page = 1;

	/**
	 * Starts at 1 and keeps its old value when a result has no paging.
	 */
	private int pageCount = 1;

	private int total;

	private List items;

	private ListItemAdapter adapter;

	private XListView listView;

	private ShopAdapterData data = new ShopAdapterData(null);

	private Handler handler = new Handler(Looper.getMainLooper());

	public MListView(Context context)
	{
		super(context);
		listView = new XListView(context);
		listView.setOnScrollListener(data);
		listView.setOnLoadMoreListener(this);
		addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void load(BaseActivity activity, ActionItem item, CouponListResult first)
	{
		this.activity = activity;
		// The first result is stored as both the request and the current result.
		request = first;
		result = first;
		page = 1;
		if (first.paging != null)
		{
			pageCount = first.paging.pageCount;
			total = first.paging.total;
		}
		// Example: pageCount 3 gives isEnd false; with no paging, the default pageCount 1 gives
		// true.
		listView.isEnd = page >= pageCount;
		activity.setLoadCallback(this);
		postUpdate(this);
	}

	public void load()
	{
		page = 1;
		// Called directly on the current thread, not on a new one; startLoad is the method that
		// starts LoadListTask on its own thread.
		new ListRefreshTask(this).run();
	}

	public void onLoadMore()
	{
		// Raised before the task runs, so the task sees the page to fetch; e.g. 1 becomes 2.
		page++;
		new ListLoadMoreTask(this).run();
	}

	public void run()
	{
		listView.stopLoadMore();
	}

	public static void startLoad(MListView view)
	{
		new Thread(new LoadListTask(view)).start();
	}

	public static void postUpdate(MListView view)
	{
		view.handler.post(new UpdateListTask(view));
		// Posted after UpdateListTask on the same main-looper handler, so the indicator stops only
		// after the update has run.
		view.handler.post(view);
	}

	public static BaseActivity getActivity(MListView view)
	{
		return view.activity;
	}

	public static CouponListResult getRequest(MListView view)
	{
		return view.request;
	}

	public static int getPage(MListView view)
	{
		return view.page;
	}

	public static void setListResult(MListView view, CouponListResult result)
	{
		view.result = result;
	}

	public static CouponListResult getResult(MListView view)
	{
		return view.result;
	}

	public static Handler getHandler(MListView view)
	{
		return view.handler;
	}

	public static void setPageCount(MListView view, int pageCount)
	{
		view.pageCount = pageCount;
	}

	public static int getPageCount(MListView view)
	{
		return view.pageCount;
	}

	public static void setTotal(MListView view, int total)
	{
		view.total = total;
	}

	public static XListView getListView(MListView view)
	{
		return view.listView;
	}

	public static List getItems(MListView view)
	{
		return view.items;
	}

	public static void setItems(MListView view, List items)
	{
		view.items = items;
	}

	public static ListItemAdapter getAdapter(MListView view)
	{
		return view.adapter;
	}

	public static void setAdapter(MListView view, ListItemAdapter adapter)
	{
		view.adapter = adapter;
	}

	public static ShopAdapterData getData(MListView view)
	{
		return view.data;
	}
}
