/*
 * Shows fetched list data as a three-column grid, and the view itself is the Runnable that fetches
 * one page. reload resets the page state and runs it on a new thread. run calls
 * ApiClient.loadListData for the current page, then posts to a main-looper handler, which replaces
 * or extends the cells, refreshes the adapter and hands the paging to the activity. The scroll,
 * load and refresh listeners are given the view and reach its private state through static
 * accessors.
 */
package cn.ralrotra.client3368379.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.GridLoadCallback;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.ListData;
import unnamed.ListRowAdapter;
import unnamed.LoadingDialog;
import unnamed.Paging;

/**
 * The paged list as a grid of image and title cells; further pages load under a dialog.
 */
public class CListGridImgTxtView extends GridView implements Runnable, AdapterView.OnItemClickListener
{
	private BaseActivity activity;

	private ActionItem item;

	private int lastPosition = -1;

	private boolean fresh = true;

	private int page = 1;

	private int pageCount;

	private boolean loading;

	private Dialog dialog;

	private Paging paging;

	/**
	 * Holds each page's action entries followed by its feed entries, in arrival order; both the
	 * adapter and the click handler index into it.
	 */
	private ArrayList<ActionItem> cells = new ArrayList<ActionItem>();

	private Handler handler = new Handler(Looper.getMainLooper());

	private BaseAdapter adapter;

	public CListGridImgTxtView(BaseActivity activity, ActionItem item)
	{
		super(activity);
		this.activity = activity;
		this.item = item;
		adapter = new ListRowAdapter(activity, cells)
		{
			public View getView(int position, View convertView, ViewGroup parent)
			{
				if (convertView == null)
				{
					convertView = View.inflate(activity, R.layout.module_griditem, null);
				}
				ActionItem cell = cells.get(position);
				// Each cell is a third of the screen wide, and its image is three quarters of that
				// tall; e.g. a 720 px screen gives 240 by 180.
				int width = activity.screenWidth / 3;
				ImageView image = (ImageView) convertView.findViewById(R.id.module_griditem_image);
				image.getLayoutParams().height = width * 3 / 4;
				activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, cell.iconUrl, width, width * 3 / 4), image, activity.defaultImage, width, width * 3 / 4, null, 0);
				((TextView) convertView.findViewById(R.id.module_item_title)).setText(Html.fromHtml(cell.title));
				return convertView;
			}
		};
		setNumColumns(3);
		setAdapter(adapter);
		setOnScrollListener(new GridScrollListener(this));
		setOnItemClickListener(this);
		dialog = LoadingDialog.create(activity);
		activity.setLoadCallback(new GridLoadCallback(this));
		activity.addRefreshCallback(new GridRefreshCallback(this));
		reload(this);
	}

	/**
	 * Fetches the page; on the UI thread its cells are added, or its message is shown.
	 */
	public void run()
	{
		// Set on the worker thread and cleared on the UI thread once the answer is handled.
		loading = true;
		ListData data = null;
		try
		{
			data = ApiClient.loadListData(activity, item.actionParam, "", page, 0, item.siteType);
		}
		catch (Exception e)
		{
			// Swallowed so the UI step still runs; data stays null and the default fetch error is
			// shown.
			e.printStackTrace();
		}
		final ListData answer = data;
		handler.post(new Runnable()
		{
			public void run()
			{
				loading = false;
				dialog.dismiss();
				if (answer == null || !answer.status.success)
				{
					Toast.makeText(activity, answer == null ? activity.getString(R.string.err_fetch_default) : answer.status.message, Toast.LENGTH_SHORT).show();
					return;
				}
				// A fresh load replaces the cells; otherwise the page is appended after what is
				// already shown.
				if (fresh)
				{
					cells.clear();
				}
				cells.addAll(answer.actions);
				cells.addAll(answer.feeds);
				paging = answer.paging;
				// Without paging info the current page counts as the last one; e.g. page 2 gives
				// pageCount 2.
				pageCount = paging != null ? paging.pageCount : page;
				adapter.notifyDataSetChanged();
				activity.applyPageInfo(paging);
			}
		});
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ActionLauncher.launch(activity, cells.get(position), null);
	}

	public static int getLastPosition(CListGridImgTxtView view)
	{
		return view.lastPosition;
	}

	public static void setLastPosition(CListGridImgTxtView view, int position)
	{
		view.lastPosition = position;
	}

	public static void setFresh(CListGridImgTxtView view, boolean fresh)
	{
		view.fresh = fresh;
	}

	public static int getPage(CListGridImgTxtView view)
	{
		return view.page;
	}

	public static int getPageCount(CListGridImgTxtView view)
	{
		return view.pageCount;
	}

	public static boolean isLoading(CListGridImgTxtView view)
	{
		return view.loading;
	}

	public static void nextPage(CListGridImgTxtView view)
	{
		view.page++;
	}

	public static Dialog getDialog(CListGridImgTxtView view)
	{
		return view.dialog;
	}

	public static Runnable getFetchRunnable(CListGridImgTxtView view)
	{
		// The view is its own fetch Runnable.
		return view;
	}

	public static Paging getPaging(CListGridImgTxtView view)
	{
		return view.paging;
	}

	public static BaseActivity getActivity(CListGridImgTxtView view)
	{
		return view.activity;
	}

	public static void reload(CListGridImgTxtView view)
	{
		view.fresh = true;
		view.page = 1;
		view.lastPosition = -1;
		// Page 1 with fresh set makes run() clear the cells before it adds the answer.
		new Thread(view).start();
	}
}
