/*
 * Builds the list, an empty-state text and a loading dialog in code, then fetches the first page
 * on a worker thread. The handler and the Runnable helpers are given this activity, and the static
 * accessors expose its list, page counters, dialog and handler to code outside the class.
 * showCouponPage binds the adapter lazily and stops the load-more footer. currentPage is advanced
 * by onLoadMore and reset to 1 by refreshCoupons.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.component.XListView;
import unnamed.AcceptCouponTask;
import unnamed.CouponAdapter;
import unnamed.CouponCodeConfirmListener;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItemClickListener;
import unnamed.CouponListLoadRunnable;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponRefreshRunnable;
import unnamed.DialogDismissListener;
import unnamed.DismissClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderItem;
import unnamed.RejectCouponTask;

/**
 * The user's coupons (a new list per first page, so the one shown is not changed under it), paged, offered ones with accept and reject; a code entered in the list's header draws one.
 */
public class MyCouponActivity extends Activity implements View.OnClickListener, XListView.OnLoadMoreListener
{
	/**
	 * Created in onCreate. onRestart posts a refresh through it.
	 */
	private CouponHandler handler;

	private Dialog progressDialog;

	private XListView list;

	private TextView emptyView;

	private CouponAdapter adapter;

	private ArrayList<OrderItem> coupons = new ArrayList<OrderItem>();

	private CouponListResponse couponResponse;

	/**
	 * Number of the most recently requested page, counting from 1.
	 */
	private int currentPage = 1;

	/**
	 * Changed only through setTotalPages, and 0 until then.
	 */
	private int totalPages;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		handler = new CouponHandler(this);
		progressDialog = LoadingDialog.create(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		list = new XListView(this);
		TextView code = new TextView(this);
		code.setText(R.string.coupon_code);
		code.setPadding(20, 20, 20, 20);
		// The header and the empty text both use this activity as their click listener, so tapping
		// either opens the code dialog.
		code.setOnClickListener(this);
		// Added as not selectable, so the header takes no item clicks. It still counts as position
		// 0, which shifts coupon positions by one.
		list.addHeaderView(code, null, false);
		list.setOnItemClickListener(new CouponItemClickListener(this));
		list.setOnLoadMoreListener(this);
		list.isEnd = true;
		layout.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		emptyView = new TextView(this);
		emptyView.setText(R.string.coupon_empty);
		emptyView.setVisibility(View.GONE);
		emptyView.setOnClickListener(this);
		layout.addView(emptyView);
		setContentView(layout);
		// The first page loads off the UI thread, and the list stays empty until it arrives.
		new Thread(new CouponListLoadRunnable(this)).start();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// On return to this screen, a refresh is queued on the handler rather than run at once.
		handler.post(new CouponRefreshRunnable(this));
	}

	public void onClick(View v)
	{
		// The tapped view is not checked. Each tap builds a new dialog with an input and two
		// buttons, then wires the buttons to that dialog.
		EditText input = new EditText(this);
		Button ok = new Button(this);
		ok.setText(R.string.label_ok);
		Button cancel = new Button(this);
		cancel.setText(R.string.label_close);
		Dialog dialog = dialog(input, ok, cancel);
		ok.setOnClickListener(new CouponCodeConfirmListener(this, input, dialog));
		cancel.setOnClickListener(new DialogDismissListener(this, dialog));
	}

	public void onLoadMore()
	{
		// The page number goes up before the fetch starts, e.g. from 1 to 2, so the new value is
		// already in place when the runnable runs.
		currentPage++;
		new Thread(new CouponPageLoadRunnable(this)).start();
	}

	private Dialog dialog(View... views)
	{
		// Stacks the views vertically and shows the dialog at once. Callers attach their listeners
		// after it is already on screen.
		Dialog dialog = new Dialog(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (View view : views)
		{
			layout.addView(view);
		}
		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	public static void refreshCoupons(MyCouponActivity a)
	{
		// Starts again from page 1, using the same runnable as load-more.
		a.currentPage = 1;
		new Thread(new CouponPageLoadRunnable(a)).start();
	}

	public static void showCouponPage(MyCouponActivity a)
	{
		// Touches views, so it belongs on the UI thread. The adapter is made only when absent and
		// is notified on every call.
		a.list.setVisibility(View.VISIBLE);
		a.emptyView.setVisibility(View.GONE);
		if (a.adapter == null)
		{
			a.adapter = new CouponAdapter(a, a, a.coupons);
			a.list.setAdapter(a.adapter);
		}
		a.adapter.notifyDataSetChanged();
		a.list.stopLoadMore();
	}

	public static void drawCoupon(MyCouponActivity a, String code)
	{
		// The progress dialog shows before the thread starts.
		a.progressDialog.show();
		new Thread(new CouponDrawRunnable(a, code)).start();
	}

	public static void showDrawnCoupon(MyCouponActivity a, OrderItem coupon)
	{
		TextView text = new TextView(a);
		// The drawn coupon's title is formatted into the coupon_drawn string.
		text.setText(a.getString(R.string.coupon_drawn, coupon.title));
		Button ok = new Button(a);
		ok.setText(R.string.label_ok);
		// The dialog is built first so that the OK listener can be given the dialog it dismisses.
		ok.setOnClickListener(new DismissClickListener(a, a.dialog(text, ok)));
	}

	public static void acceptCoupon(MyCouponActivity a, int kind)
	{
		// kind is passed to the task unchanged, and each call starts its own thread.
		new Thread(new AcceptCouponTask(a, kind)).start();
	}

	public static void rejectCoupon(MyCouponActivity a, int kind)
	{
		new Thread(new RejectCouponTask(a, kind)).start();
	}

	public static Context getContextRef(MyCouponActivity a)
	{
		return a;
	}

	public static CouponHandler getHandler(MyCouponActivity a)
	{
		return a.handler;
	}

	public static Dialog getProgressDialog(MyCouponActivity a)
	{
		return a.progressDialog;
	}

	public static XListView getCouponListView(MyCouponActivity a)
	{
		return a.list;
	}

	public static View getEmptyView(MyCouponActivity a)
	{
		return a.emptyView;
	}

	public static ArrayList<OrderItem> getCoupons(MyCouponActivity a)
	{
		return a.coupons;
	}

	public static void replaceCoupons(MyCouponActivity a, ArrayList<OrderItem> coupons)
	{
		// Swaps the list and drops the adapter together, so the next showCouponPage builds a new
		// adapter over the new list instead of notifying the old one.
		a.coupons = coupons;
		a.adapter = null;
	}

	public static void applyResponse(MyCouponActivity a, CouponListResponse response)
	{
		a.couponResponse = response;
	}

	public static CouponListResponse getCouponResponse(MyCouponActivity a)
	{
		return a.couponResponse;
	}

	public static int getCurrentPage(MyCouponActivity a)
	{
		return a.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity a, int page)
	{
		a.currentPage = page;
	}

	public static int getTotalPages(MyCouponActivity a)
	{
		return a.totalPages;
	}

	public static void setTotalPages(MyCouponActivity a, int pages)
	{
		a.totalPages = pages;
	}
}
