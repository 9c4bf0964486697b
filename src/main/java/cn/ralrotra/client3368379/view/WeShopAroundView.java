/*
 * Lists the shops around the user, filtered by keyword and category, and pages in more as the list
 * scrolls. The constructor wires the search box, scroll and item listeners, then starts the
 * fetcher on a new thread at once. The fetcher and the listeners work on the shared page, keyword,
 * category, loading and result fields through the static accessors. postUpdate hands fresh results
 * to the updater on the main looper. Choosing a category goes through a dialog built from the last
 * result's categories.
 */
package cn.ralrotra.client3368379.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopResult;
import unnamed.AroundShopsFetcher;
import unnamed.AroundShopsUpdater;
import unnamed.DismissDialogClickListener;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopAdapterData;
import unnamed.ShopCategory;

/**
 * The shops around the user, 10 a page, by keyword and category; a shop opens its detail.
 */
public class WeShopAroundView extends LinearLayout
{
	/**
	 * Static, so it holds the dialog shown last by any instance; getCategoryDialog exposes it to
	 * other classes.
	 */
	private static Dialog categoryDialog;

	/**
	 * Public and fetched once, so the search listeners can show or hide the keyboard.
	 */
	public InputMethodManager inputMethodManager;

	private BaseActivity activity;

	private ActionItem item;

	private ShopCategory category;

	private String keyword = "";

	/**
	 * Pages count from 1; advancePage steps it by one, and setPage can reset it.
	 */
	private int page = 1;

	private int pageCount;

	private boolean loading;

	/**
	 * Starts true; other classes clear it through setFirstLoad.
	 */
	private boolean firstLoad = true;

	/**
	 * -1 means no first-visible position has been recorded yet.
	 */
	private int lastFirstVisible = -1;

	private AroundShopResult shopResult;

	/**
	 * Raw list of the shops loaded so far; other classes reach it through getAroundShops.
	 */
	private ArrayList aroundShops = new ArrayList();

	private ArrayList categories = new ArrayList();

	private AroundShopAdapter adapter;

	/**
	 * The scroll listener that drives loading more pages, wrapped in ShopAdapterData.
	 */
	private ShopAdapterData scrollListener = new ShopAdapterData(new AroundScrollListener(this));

	private AroundShopsFetcher fetcher = new AroundShopsFetcher(this);

	private Handler handler = new Handler(Looper.getMainLooper());

	private EditText searchBox;

	private View searchIcon;

	private TextView categoryLabel;

	private ListView listView;

	public WeShopAroundView(BaseActivity activity, ActionItem item)
	{
		super(activity);
		this.activity = activity;
		this.item = item;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_around, this);
		searchBox = (EditText) findViewById(R.id.around_search);
		searchIcon = findViewById(R.id.around_search_icon);
		categoryLabel = (TextView) findViewById(R.id.around_category);
		listView = (ListView) findViewById(R.id.around_list);
		searchBox.setOnClickListener(new SearchBoxClickListener(this));
		searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(new AroundShopItemClickListener(this));
		categoryLabel.setOnClickListener(new OnClickListener()
		{
			public void onClick(View view)
			{
				showCategories();
			}
		});
		// The first fetch starts straight from the constructor, on its own thread.
		new Thread(fetcher).start();
	}

	/**
	 * The categories that the last answer offers, to choose one from.
	 */
	private void showCategories()
	{
		// With no result yet, categories keeps its previous contents (empty at first), and the
		// dialog still opens.
		if (shopResult != null)
		{
			categories.clear();
			categories.addAll(shopResult.categories);
		}
		ListView list = new ListView(activity);
		list.setAdapter(new AroundCategoryAdapter(this, activity, categories));
		list.setOnItemClickListener(new AroundCategoryClickListener(this));
		// Stored in the static field so code that handles a category pick can reach this dialog.
		categoryDialog = new AlertDialog.Builder(activity).setView(list).show();
	}

	public static void showError(WeShopAroundView view, BaseActivity activity, String message)
	{
		// The OK button uses a listener built with this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(message).setPositiveButton(R.string.label_ok, new DismissDialogClickListener(view)).show();
	}

	public static void postUpdate(WeShopAroundView view)
	{
		// Fetch results are applied on the main looper via the updater.
		view.handler.post(new AroundShopsUpdater(view));
	}

	public static Dialog getCategoryDialog()
	{
		return categoryDialog;
	}

	public static BaseActivity getActivity(WeShopAroundView view)
	{
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopAroundView view)
	{
		return view.item;
	}

	public static ShopCategory getCategory(WeShopAroundView view)
	{
		return view.category;
	}

	public static void setCategory(WeShopAroundView view, ShopCategory category)
	{
		view.category = category;
	}

	public static List getCategories(WeShopAroundView view)
	{
		return view.categories;
	}

	public static String getKeyword(WeShopAroundView view)
	{
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword)
	{
		view.keyword = keyword;
	}

	public static int getPage(WeShopAroundView view)
	{
		return view.page;
	}

	public static void setPage(WeShopAroundView view, int page)
	{
		view.page = page;
	}

	public static void advancePage(WeShopAroundView view)
	{
		view.page++;
	}

	public static int getPageCount(WeShopAroundView view)
	{
		return view.pageCount;
	}

	public static void setPageCount(WeShopAroundView view, int pageCount)
	{
		view.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopAroundView view)
	{
		return view.loading;
	}

	public static void setLoading(WeShopAroundView view, boolean loading)
	{
		view.loading = loading;
	}

	public static void setFirstLoad(WeShopAroundView view, boolean firstLoad)
	{
		view.firstLoad = firstLoad;
	}

	public static int getLastFirstVisible(WeShopAroundView view)
	{
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(WeShopAroundView view, int position)
	{
		view.lastFirstVisible = position;
	}

	public static AroundShopResult getShopResult(WeShopAroundView view)
	{
		return view.shopResult;
	}

	public static void setShopResult(WeShopAroundView view, AroundShopResult result)
	{
		view.shopResult = result;
	}

	public static ArrayList getAroundShops(WeShopAroundView view)
	{
		return view.aroundShops;
	}

	public static AroundShopAdapter getAdapter(WeShopAroundView view)
	{
		return view.adapter;
	}

	public static void setAdapter(WeShopAroundView view, AroundShopAdapter adapter)
	{
		view.adapter = adapter;
	}

	public static ShopAdapterData getScrollListener(WeShopAroundView view)
	{
		return view.scrollListener;
	}

	public static Runnable getFetcher(WeShopAroundView view)
	{
		return view.fetcher;
	}

	public static ListView getListView(WeShopAroundView view)
	{
		return view.listView;
	}

	public static EditText getSearchBox(WeShopAroundView view)
	{
		return view.searchBox;
	}

	public static View getSearchIcon(WeShopAroundView view)
	{
		return view.searchIcon;
	}

	public static TextView getCategoryLabel(WeShopAroundView view)
	{
		return view.categoryLabel;
	}
}
