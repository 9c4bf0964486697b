/*
 * Builds the order submit screen from an OrderSubmitResult: a list of items, one row per amount,
 * the total, an optional coupon chooser and a submit button. The total starts at result.total.
 * Helper listeners then change it through subtractFromTotal, addToTotal and the coupon and reward
 * setters, which reach this view's fields through the static accessors. The total's text is set
 * here only once, in load. Submit calls the server on a worker thread and posts the answer back
 * through the handler. The answer either opens the payment screen or a buy result screen, each for
 * request 60234.
 */
package cn.ralrotra.client3368379.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionType;
import unnamed.AmountInfo;
import unnamed.AppConfig;
import unnamed.SubmitDialogDismissListener;
import unnamed.HttpClient;
import unnamed.OrderAmount;
import unnamed.OrderCouponChoiceListener;
import unnamed.OrderSubmitDismissListener;
import unnamed.OrderSubmitItemAdapter;
import unnamed.OrderSubmitResult;
import unnamed.SubmitResult;

/**
 * The buy page: the shop's promotions, the amounts, the total, a coupon to choose and the submit
 * of the order, which goes on as the order cart's does.
 */
public class WeShopOrderSubmitView extends LinearLayout
{
	private BaseActivity activity;

	private OrderSubmitResult result;

	/**
	 * total starts at result.total in load; couponValue and rewardValue stay 0 until something
	 * outside sets them.
	 */
	private double total, couponValue, rewardValue;

	private TextView totalView;

	private Handler handler = new Handler();

	public WeShopOrderSubmitView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void load(final BaseActivity activity, OrderSubmitResult result)
	{
		this.activity = activity;
		this.result = result;
		total = result.total;
		ListView list = new ListView(activity);
		list.setAdapter(new OrderSubmitItemAdapter(this, activity, result.items));
		// A height of 0 with weight 1 makes the list take whatever space the rows and buttons
		// below it leave.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		for (OrderAmount amount : result.amounts)
		{
			AmountInfo info = new AmountInfo(this);
			info.label = amount.label;
			info.amount = amount.amount;
			TextView row = new TextView(activity);
			row.setText(info.label + " " + getCurrencySymbol(this) + info.amount);
			addView(row);
		}
		totalView = new TextView(activity);
		// Formatted to two decimals, so a total of 12.5 shows as ¥12.50. The amount rows above
		// print each amount as it is.
		totalView.setText(getCurrencySymbol(this) + String.format("%.2f", total));
		addView(totalView);
		// The coupon button appears only when the result reports at least one coupon.
		if (result.coupons.count > 0)
		{
			Button coupon = new Button(activity);
			coupon.setText(R.string.choose_coupon);
			coupon.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					showCoupons();
				}
			});
			addView(coupon);
		}
		Button submit = new Button(activity);
		submit.setText(R.string.submit_order);
		submit.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				submit();
			}
		});
		addView(submit);
	}

	private void showCoupons()
	{
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.choose_coupon);
		LinearLayout choices = new LinearLayout(activity);
		choices.setOrientation(VERTICAL);
		for (OrderAmount option : result.coupons.options)
		{
			TextView choice = new TextView(activity);
			choice.setText(option.label);
			// Each choice's listener gets the dialog and that option's value.
			choice.setOnClickListener(new OrderCouponChoiceListener(this, dialog, option.value));
			choices.addView(choice);
		}
		TextView close = new TextView(activity);
		close.setText(R.string.label_close);
		close.setOnClickListener(new SubmitDialogDismissListener(this, dialog));
		choices.addView(close);
		dialog.setContentView(choices);
		dialog.show();
	}

	private void submit()
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					// The URL joins the server base, the page path with the configured extension,
					// the order parameters from the load result, the selected coupon's value as
					// CouponID, and then the common parameters.
					String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderSubmit." + AppConfig.pageExtension + "?" + result.param + "&CouponID=" + result.coupons.selected.value + AppConfig.getCommonParams(activity);
					// The network call runs off the UI thread. Any exception is only printed, so a
					// failed request leaves the screen unchanged with no message.
					final SubmitResult submitted = new SubmitResult(HttpClient.fetch(activity, url, 0, true, false));
					// The answer goes back through the handler so that showSubmitted can show
					// dialogs and start activities on the thread that created the view.
					handler.post(new Runnable()
					{
						public void run()
						{
							showSubmitted(submitted);
						}
					});
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void showSubmitted(SubmitResult submitted)
	{
		// A failed status shows its message and stops here, so no result code is set and no screen
		// opens.
		if (!submitted.status.success)
		{
			showError(this, activity, submitted.status.message);
			return;
		}
		// Result 10009 is set on the hosting activity before the next screen opens; the caller
		// receives it when this activity finishes.
		activity.setResult(10009, new Intent());
		Intent intent;
		// needPay picks the payment screen with the TIDs and pay types. Otherwise a BaseActivity
		// opens with a BUY_RESULT action and the buyok flag.
		if (submitted.needPay)
		{
			intent = new Intent(activity, WeShopPayActivity.class).putExtra("TIDs", submitted.tids).putExtra("PayTypeList", submitted.payTypeList);
		}
		else
		{
			ActionItem action = new ActionItem();
			action.type = ActionType.BUY_RESULT;
			intent = new Intent(activity, BaseActivity.class).putExtra("buyok", true).putExtra("ActionItem", action);
		}
		activity.startActivityForResult(intent, 60234);
	}

	public static void setSubmitResponse(WeShopOrderSubmitView view, OrderSubmitResult result)
	{
		view.result = result;
	}

	public static String getParam(WeShopOrderSubmitView view)
	{
		return view.result.param;
	}

	public static double getCouponValue(WeShopOrderSubmitView view)
	{
		return view.couponValue;
	}

	public static void setCouponValue(WeShopOrderSubmitView view, double value)
	{
		view.couponValue = value;
	}

	public static double getRewardValue(WeShopOrderSubmitView view)
	{
		return view.rewardValue;
	}

	public static void setRewardValue(WeShopOrderSubmitView view, double value)
	{
		view.rewardValue = value;
	}

	public static void subtractFromTotal(WeShopOrderSubmitView view, double value)
	{
		view.total -= value;
	}

	public static void addToTotal(WeShopOrderSubmitView view, double value)
	{
		view.total += value;
	}

	public static double getTotal(WeShopOrderSubmitView view)
	{
		return view.total;
	}

	public static TextView getTotalView(WeShopOrderSubmitView view)
	{
		return view.totalView;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view)
	{
		// The symbol is fixed; the view argument is not read.
		return "¥";
	}

	public static void showError(WeShopOrderSubmitView view, BaseActivity activity, String message)
	{
		new AlertDialog.Builder(activity).setTitle(R.string.title_alert).setMessage(message).setPositiveButton(R.string.label_ok, new OrderSubmitDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view)
	{
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView view)
	{
		return view.handler;
	}
}
