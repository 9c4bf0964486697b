/*
 * Shows an order's detail as a vertical stack of views rebuilt from one OrderDetailResult: a title
 * with the order state, a row per line, then one button per action. load must run first; it stores
 * the activity and detail, registers a result listener with the activity and draws. Helper classes
 * reach the page's activity, detail, handler and load task through the static accessors, and can
 * replace the detail with setDetail and then call updateDetailView to redraw on the UI thread.
 */
package cn.ralrotra.client3368379.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailItemClickListener;
import unnamed.OrderDetailItemTapListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailRefundClickListener;
import unnamed.OrderDetailResult;
import unnamed.OrderDetailResultListener;
import unnamed.OrderItem;

/**
 * An order's detail: its state, its lines (each opens its product) and a button per action, the second as the refund; it
 * loads again when a screen it opened answers 60235.
 */
public class WeShopOrderDetailPage extends LinearLayout
{
	private BaseActivity activity;

	private OrderDetailResult detail;

	private Handler uiHandler = new Handler();

	/**
	 * Created along with the page and bound to it; getLoadTask hands this same instance out.
	 */
	private Runnable loadTask = new OrderDetailLoadTask(this);

	public WeShopOrderDetailPage(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void load(BaseActivity activity, OrderDetailResult detail)
	{
		this.activity = activity;
		this.detail = detail;
		activity.addActivityResultListener(new OrderDetailResultListener(this));
		draw();
	}

	private void draw()
	{
		// Each draw starts from an empty layout, so a redraw after setDetail replaces the old rows
		// instead of adding to them.
		removeAllViews();
		TextView title = new TextView(activity);
		title.setText(detail.title + "\n" + detail.state);
		addView(title);
		for (OrderItem line : detail.lines)
		{
			TextView row = new TextView(activity);
			row.setText(line.title + "  " + line.price.getText() + line.note);
			// Lines without an action get no click listener, so tapping them does nothing.
			if (line.action != null)
			{
				row.setOnClickListener(new OrderDetailItemTapListener(this, line.action));
			}
			addView(row);
		}
		for (int i = 0; i < detail.actions.size(); i++)
		{
			Button button = new Button(activity);
			button.setText(detail.actions.get(i).title);
			// Only the button at index 1 gets the refund listener; index 0 and any index past 1
			// open their own action item. For example, with the actions [pay, refund], the second
			// becomes the refund button.
			button.setOnClickListener(i == 1 ? new OrderDetailRefundClickListener(this) : new OrderDetailItemClickListener(this, detail.actions.get(i)));
			addView(button);
		}
	}

	public void updateDetailView()
	{
		// Posting to the handler made with the page lets a background thread ask for a redraw,
		// because draw touches views and has to run on the thread that created them.
		uiHandler.post(new Runnable()
		{
			public void run()
			{
				draw();
			}
		});
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage p)
	{
		return p.activity;
	}

	public static OrderDetailResult getDetail(WeShopOrderDetailPage p)
	{
		return p.detail;
	}

	public static void setDetail(WeShopOrderDetailPage p, OrderDetailResult detail)
	{
		p.detail = detail;
	}

	public static Handler getUiHandler(WeShopOrderDetailPage p)
	{
		return p.uiHandler;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage p)
	{
		return p.loadTask;
	}

	public static void showMessage(WeShopOrderDetailPage p, BaseActivity activity, String message)
	{
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.label_ok, new OrderDetailDismissListener(p)).show();
	}
}
