/*
 * Shows the user's orders in a list, with a home button and an empty-list hint above it and a
 * loading footer below. WeShopOrderHelper applies the first result through showOrder. adapterData,
 * built with this view, is the list's scroll listener, and onScroll starts the next page when the
 * end shows. page, loading and more decide whether another page is asked for, and a full page of
 * 20 means more may follow. Loader and refresh runnables read and write orderResult and orders
 * through the static accessors.
 */
package cn.ralrotra.client3368379.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.MyOrderAdapter;
import unnamed.MyOrderDismissListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderLoader;
import unnamed.MyOrderRefreshRunnable;
import unnamed.MyOrderResult;
import unnamed.OrderGroup;
import unnamed.ScrollListener;
import unnamed.ShopAdapterData;
import unnamed.WeShopOrderHelper;

/**
 * The user's orders: a page of 20 at a time, the next when the list's end shows; the hint when there are none.
 */
public class WeShopMyOrderView extends LinearLayout implements ScrollListener
{
	private BaseActivity activity;

	private String actionParam;

	private TextView hint;

	private ListView list;

	private TextView footer;

	private MyOrderAdapter adapter;

	private ShopAdapterData adapterData = new ShopAdapterData(this);

	private Handler handler = new Handler();

	private MyOrderResult orderResult;

	private ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();

	/**
	 * The number of the last page requested; showOrder sets it to 1.
	 */
	private int page;

	/**
	 * True from the moment a page is requested until setLoading or showMessage clears it, so only
	 * one page loads at a time.
	 */
	private boolean loading;

	/**
	 * True while the latest page held at least 20 orders.
	 */
	private boolean more;

	public WeShopMyOrderView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void load(BaseActivity activity, MyOrderResult order, String hintText, String actionParam)
	{
		this.activity = activity;
		this.actionParam = actionParam;
		Button home = new Button(activity);
		home.setText(R.string.order_home);
		home.setOnClickListener(new MyOrderHomeClickListener(this));
		addView(home);
		hint = new TextView(activity);
		hint.setText(hintText);
		addView(hint);
		list = new ListView(activity);
		footer = new TextView(activity);
		footer.setText(R.string.loading);
		// The footer cannot be selected and starts with the loading text.
		list.addFooterView(footer, null, false);
		list.setOnScrollListener(adapterData);
		addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		new WeShopOrderHelper(this).applyOrder(order);
	}

	public void showOrder(MyOrderResult order)
	{
		orderResult = order;
		page = 1;
		// For example, a first page of 20 orders sets more, and 19 orders leaves no further page
		// to ask for.
		more = order.orders.size() >= 20;
		// The hint shows only when the first page is empty.
		hint.setVisibility(order.orders.isEmpty() ? VISIBLE : GONE);
		new MyOrderRefreshRunnable(this).run();
	}

	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// For example, first 10, visible 8 and total 18 gives 18 >= 18, which starts a load. The
		// total counts the footer too.
		if (firstVisibleItem + visibleItemCount >= totalItemCount && !loading && more)
		{
			loading = true;
			// page is raised before the loader starts, so the loader reads the new number through
			// getPage.
			page++;
			footer.setVisibility(VISIBLE);
			new Thread(new MyOrderLoader(this)).start();
		}
	}

	public static void onOrdersLoaded(WeShopMyOrderView v)
	{
		// This reads orderResult, so the newest page must be stored through setOrderResult before
		// this is called.
		v.more = v.orderResult.orders.size() >= 20;
		// The refresh is posted because this may be called from the loader's thread.
		v.handler.post(new MyOrderRefreshRunnable(v));
	}

	/**
	 * A page that failed is asked for again at the next end of the list.
	 */
	public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message)
	{
		v.loading = false;
		// For example, a failed page 3 sets page back to 2, so the next end of the list asks for 3
		// again.
		v.page--;
		v.footer.setVisibility(GONE);
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.label_ok, new MyOrderDismissListener(v)).show();
	}

	public static String getActionTarget(WeShopMyOrderView v)
	{
		return v.actionParam;
	}

	public static BaseActivity getActivity(WeShopMyOrderView v)
	{
		return v.activity;
	}

	public static MyOrderAdapter getAdapter(WeShopMyOrderView v)
	{
		return v.adapter;
	}

	public static void setAdapter(WeShopMyOrderView v, MyOrderAdapter adapter)
	{
		v.adapter = adapter;
	}

	public static ShopAdapterData getAdapterData(WeShopMyOrderView v)
	{
		return v.adapterData;
	}

	public static View getFooter(WeShopMyOrderView v)
	{
		return v.footer;
	}

	public static ListView getListView(WeShopMyOrderView v)
	{
		return v.list;
	}

	public static Handler getHandler(WeShopMyOrderView v)
	{
		return v.handler;
	}

	public static MyOrderResult getOrderResult(WeShopMyOrderView v)
	{
		return v.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView v, MyOrderResult result)
	{
		v.orderResult = result;
	}

	public static int getPage(WeShopMyOrderView v)
	{
		return v.page;
	}

	public static void setLoading(WeShopMyOrderView v, boolean loading)
	{
		v.loading = loading;
	}

	public static ArrayList<OrderGroup> getOrders(WeShopMyOrderView v)
	{
		return v.orders;
	}
}
