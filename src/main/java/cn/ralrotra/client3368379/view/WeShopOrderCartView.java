/*
 * Fetches the user's cart on a worker thread behind a loading dialog. On success, show appends to
 * this vertical layout the receiver hint and address views, an optional address action, a list of
 * group headers and item lines, a check box per coupon, the total and the submit button. For shop
 * group g, show adds one entry at index g to each of groups, promotions and remarks, so these
 * lists run parallel to the headers' groupId. Listeners built with this view reach the receiver,
 * freight, promotion choice and submit parameter strings through the static accessors. load must
 * run only once, because show appends rather than replaces.
 */
package cn.ralrotra.client3368379.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CartGroupInfo;
import unnamed.CartItem;
import unnamed.CartRemark;
import unnamed.CartSummaryAdapter;
import unnamed.CouponSelection;
import unnamed.HttpRequestResponse;
import unnamed.LoadingDialog;
import unnamed.OrderAmount;
import unnamed.OrderCartActivityResultListener;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartAddressClickListener;
import unnamed.OrderCartDismissListener;
import unnamed.OrderCartReceiverClickListener;
import unnamed.OrderCartResult;
import unnamed.OrderCartSubmitClickListener;
import unnamed.OrderItem;

/**
 * The user's cart to confirm as orders, one per shop group: the receiver and its freight, a
 * remark to each seller, promotions, coupons, the total and the submit.
 */
public class WeShopOrderCartView extends LinearLayout
{
	/**
	 * Two infos per group, in order: index 0 is the delivery fee row and index 1 is the goods
	 * subtotal.
	 */
	public ArrayList<ArrayList<CartGroupInfo>> groups = new ArrayList<ArrayList<CartGroupInfo>>();

	// One list: the freight labels (element 0 of each group) are written as groups, shown as groupInfos.
	public ArrayList<ArrayList<CartGroupInfo>> groupInfos = groups;

	/**
	 * The promotions offered to each group; the dialog marks at most one of them selected.
	 */
	public ArrayList<ArrayList<OrderItem>> promotions = new ArrayList<ArrayList<OrderItem>>();

	/**
	 * One remark per group, built in show alongside the group's infos.
	 */
	public ArrayList<CartRemark> remarks = new ArrayList<CartRemark>();

	/**
	 * The result's own coupon list; each check box writes its coupon's selected flag straight into
	 * it.
	 */
	public ArrayList<CouponSelection> coupons;

	private BaseActivity activity;

	private OrderCartResult cartInfo;

	private OrderCartAdapter adapter;

	private Handler handler = new Handler();

	private LoadingDialog progressDialog;

	private TextView addressView, phoneView, addressHint, totalView;

	/**
	 * lastReceiverId is the receiver whose freight is currently summed into freight.
	 */
	private int lastReceiverId, promotionId;

	/**
	 * The sum of fees added through updateFreight since the last setLastReceiverId.
	 */
	private double freight;

	/**
	 * Built up by the append methods and reset to empty by clearSubmitParams.
	 */
	private String commentParams = "", couponParams = "";

	public WeShopOrderCartView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void load(final BaseActivity activity)
	{
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		// The activity-result listener is registered before the fetch, on every call to load.
		activity.addActivityResultListener(new OrderCartActivityResultListener(this));
		new Thread(new Runnable()
		{
			public void run()
			{
				// result stays null when the call throws, so the UI step can tell a thrown error
				// from a failed status.
				OrderCartResult result = null;
				try
				{
					result = ApiClient.getOrderCart(activity);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				final OrderCartResult answer = result;
				handler.post(new Runnable()
				{
					public void run()
					{
						// The loading dialog is dismissed in every branch before any outcome is
						// shown.
						progressDialog.dismiss();
						if (answer == null)
						{
							ActionLauncher.showError(activity, activity.getString(R.string.err_fetch_default), null);
						}
						else if (!answer.status.success)
						{
							ActionLauncher.showError(activity, answer.status.message, answer.status);
						}
						else
						{
							show(answer);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Each call appends to the end of this layout, so the order of calls in show is the order on
	 * screen.
	 */
	private TextView text(String value)
	{
		TextView view = new TextView(activity);
		view.setText(value);
		addView(view);
		return view;
	}

	private void show(OrderCartResult result)
	{
		cartInfo = result;
		coupons = result.coupons;
		addressHint = text(activity.getString(R.string.order_cart_address_hint));
		addressView = text("");
		phoneView = text("");
		// Address and phone stay hidden, and only the hint is visible, until something sets them.
		addressView.setVisibility(GONE);
		phoneView.setVisibility(GONE);
		OrderCartReceiverClickListener receiverClick = new OrderCartReceiverClickListener(this);
		addressHint.setOnClickListener(receiverClick);
		addressView.setOnClickListener(receiverClick);
		// The address action appears only when its title is non-empty; a null title would throw
		// here.
		if (result.addressAction.title.length() > 0)
		{
			text(result.addressAction.title).setOnClickListener(new OrderCartAddressClickListener(this));
		}
		ArrayList<CartItem> items = new ArrayList<CartItem>();
		for (int g = 0; g < result.groups.size(); g++)
		{
			HttpRequestResponse group = result.groups.get(g);
			// Each group gets one header row, tagged with the group's position g and always
			// flagged as having promotions.
			CartItem header = new CartItem();
			header.groupId = g;
			header.title = group.getString("Title");
			header.subtitle = group.getString("Subtitle");
			header.count = group.getInt("Count");
			header.discount = new OrderAmount(group.getObject("Discount"));
			header.hasPromotion = true;
			items.add(header);
			CartGroupInfo fee = new CartGroupInfo(this);
			// The fee row keeps the group's Index, and its value starts as an empty string.
			fee.index = group.getInt("Index");
			fee.code = activity.getString(R.string.deliver_fee);
			fee.name = "";
			CartGroupInfo goods = new CartGroupInfo(this);
			goods.code = activity.getString(R.string.goods_subtotal);
			// For example, Goods "12.50" is shown as "¥12.50".
			goods.name = getCurrencySymbol(this) + group.getString("Goods");
			ArrayList<CartGroupInfo> infos = new ArrayList<CartGroupInfo>();
			infos.add(fee);
			infos.add(goods);
			groups.add(infos);
			ArrayList<OrderItem> offered = new ArrayList<OrderItem>();
			for (HttpRequestResponse promotion : group.getList("Promotions"))
			{
				offered.add(new OrderItem(promotion));
			}
			promotions.add(offered);
			CartRemark remark = new CartRemark(this);
			// The remark's quantity holds the group's Index value, not an item count.
			remark.quantity = fee.index;
			remarks.add(remark);
			for (HttpRequestResponse line : group.getList("Lines"))
			{
				CartItem item = new CartItem();
				item.groupId = g;
				// For example, Name "Tea" with Count 2 reads "Tea x2".
				item.name = line.getString("Name") + " x" + line.getInt("Count");
				// Price must be a numeric string; any other value throws NumberFormatException on
				// the UI thread.
				item.price = Double.parseDouble(line.getString("Price"));
				items.add(item);
			}
		}
		ListView list = new ListView(activity);
		// Items can take focus, so focusable widgets inside the rows can receive focus and input.
		list.setItemsCanFocus(true);
		adapter = new OrderCartAdapter(this, items, activity);
		list.setAdapter(adapter);
		// Weight 1 with height 0 gives the list the space between the address views and the
		// coupons.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		for (final CouponSelection coupon : coupons)
		{
			CheckBox box = new CheckBox(activity);
			box.setText(coupon.title);
			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				public void onCheckedChanged(CompoundButton button, boolean checked)
				{
					coupon.selected = checked;
				}
			});
			addView(box);
		}
		// For example, goodsTotal 100 and discount 15.5 give the total prefix followed by "84.50".
		// Freight is not part of this first figure.
		totalView = text(getTotalPrefix(this) + String.format("%.2f", result.goodsTotal - result.discount));
		Button submit = new Button(activity);
		submit.setText(R.string.submit_order);
		submit.setOnClickListener(new OrderCartSubmitClickListener(this));
		addView(submit);
	}

	/**
	 * A row of label and value per group info.
	 */
	public void fillGroupLayout(ArrayList<CartGroupInfo> infos, LinearLayout layout)
	{
		// The layout is cleared first, so filling it again does not duplicate rows.
		layout.removeAllViews();
		for (CartGroupInfo info : infos)
		{
			TextView row = new TextView(activity);
			row.setText(info.code + " " + info.name);
			layout.addView(row);
		}
	}

	/**
	 * The group's promotions to choose from; the chosen one is marked selected.
	 */
	public static void showPromotionDialog(final WeShopOrderCartView view, int groupId, ArrayList<CartGroupInfo> infos, final ArrayList<OrderItem> offered)
	{
		// The dialog's title comes from info 0, the group's delivery fee row.
		new AlertDialog.Builder(view.activity).setTitle(infos.get(0).code + " " + infos.get(0).name).setAdapter(new CartSummaryAdapter(view, view.activity, offered), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// The choice is single: picking index 1 of 3 leaves only index 1 selected.
				for (int i = 0; i < offered.size(); i++)
				{
					offered.get(i).selected = i == which;
				}
				view.adapter.notifyDataSetChanged();
			}
		}).setNegativeButton(R.string.label_close, new OrderCartDismissListener(view)).show();
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message)
	{
		new AlertDialog.Builder(activity).setTitle(R.string.title_alert).setMessage(message).setPositiveButton(R.string.label_ok, new OrderCartDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView view)
	{
		return view.activity;
	}

	public static OrderCartResult getCartInfo(WeShopOrderCartView view)
	{
		return view.cartInfo;
	}

	public static String getCartId(WeShopOrderCartView view)
	{
		return view.cartInfo.cartId;
	}

	public static Handler getHandler(WeShopOrderCartView view)
	{
		return view.handler;
	}

	public static Dialog getProgressDialog(WeShopOrderCartView view)
	{
		return view.progressDialog;
	}

	public static OrderCartAdapter getCartAdapter(WeShopOrderCartView view)
	{
		return view.adapter;
	}

	public static TextView getAddressView(WeShopOrderCartView view)
	{
		return view.addressView;
	}

	public static TextView getPhoneView(WeShopOrderCartView view)
	{
		return view.phoneView;
	}

	public static View getAddressHintView(WeShopOrderCartView view)
	{
		return view.addressHint;
	}

	public static TextView getTotalView(WeShopOrderCartView view)
	{
		return view.totalView;
	}

	/**
	 * A chosen receiver is the cart's receiver, and the user has one from now on.
	 */
	public static void setReceiverId(WeShopOrderCartView view, long id)
	{
		// Setting a receiver also sets hasReceiver, which nothing in this view clears again.
		view.cartInfo.receiver = id;
		view.cartInfo.hasReceiver = true;
	}

	public static long getReceiverId(WeShopOrderCartView view)
	{
		return view.cartInfo.receiver;
	}

	public static int getLastReceiverId(WeShopOrderCartView view)
	{
		return view.lastReceiverId;
	}

	/**
	 * A new receiver's freight is summed afresh.
	 */
	public static void setLastReceiverId(WeShopOrderCartView view, int id)
	{
		view.lastReceiverId = id;
		// For example, after this, updateFreight with 8 and then 5 leaves freight at 13.
		view.freight = 0;
	}

	public static void updateFreight(WeShopOrderCartView view, double fee)
	{
		// Fees accumulate, so setLastReceiverId must run first to start from 0.
		view.freight += fee;
	}

	public static double getFreight(WeShopOrderCartView view)
	{
		return view.freight;
	}

	public static double getGoodsTotal(WeShopOrderCartView view)
	{
		return view.cartInfo.goodsTotal;
	}

	public static double getDiscount(WeShopOrderCartView view)
	{
		return view.cartInfo.discount;
	}

	/**
	 * The order total label followed by the yen sign, used as the front of the total text.
	 */
	public static String getTotalPrefix(WeShopOrderCartView view)
	{
		return view.activity.getString(R.string.order_total) + getCurrencySymbol(view);
	}

	public static String getCurrencySymbol(WeShopOrderCartView view)
	{
		return "¥";
	}

	public static void setPromotionId(WeShopOrderCartView view, int id)
	{
		view.promotionId = id;
	}

	public static void clearSubmitParams(WeShopOrderCartView view)
	{
		// Both strings are emptied, so parameters appended for an earlier submit are not sent
		// twice.
		view.commentParams = "";
		view.couponParams = "";
	}

	public static void appendCommentParam(WeShopOrderCartView view, String param)
	{
		view.commentParams += param;
	}

	public static void appendCouponParam(WeShopOrderCartView view, String param)
	{
		view.couponParams += param;
	}

	public static String getCommentParams(WeShopOrderCartView view)
	{
		return view.commentParams;
	}

	public static String getCouponParams(WeShopOrderCartView view)
	{
		return view.couponParams;
	}
}
