package cn.ralrotra.client3368379.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionType;
import unnamed.ApiClient;
import unnamed.CartLine;
import unnamed.CartListAdapter;
import unnamed.CartResult;

/**
 * The user's cart: its total, its settle button (the order cart) and its lines; a line's count changes, or the line goes, on the
 * server, and the cart shows what the server answers.
 */
public class WeShopCartView extends LinearLayout
{
	private BaseActivity activity;

	private CartResult cart;

	private CartListAdapter adapter;

	private TextView totalText;

	private Handler handler = new Handler();

	public WeShopCartView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void load(BaseActivity activity, CartResult cart)
	{
		this.activity = activity;
		this.cart = cart;
		totalText = new TextView(activity);
		totalText.setText("¥" + cart.total);
		addView(totalText);
		Button settle = new Button(activity);
		settle.setText(R.string.cart_settle);
		settle.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				ActionItem item = new ActionItem();
				item.type = ActionType.ORDER_CART;
				ActionLauncher.launch(WeShopCartView.this.activity, item, null);
			}
		});
		addView(settle);
		ListView list = new ListView(activity);
		adapter = new CartListAdapter(this);
		list.setAdapter(adapter);
		addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/**
	 * Sets a line's count; a count of 0 removes the line. A refused change leaves the line as it
	 * was and shows why.
	 */
	public static void change(final WeShopCartView view, final CartLine line, final int count)
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					final CartResult result = count == 0 ? ApiClient.removeCart(view.activity, line.id) : ApiClient.updateCart(view.activity, line.id, count);
					view.handler.post(new Runnable()
					{
						public void run()
						{
							if (result.status.success)
							{
								view.cart = result;
								view.totalText.setText("¥" + result.total);
							}
							else
							{
								ActionLauncher.showError(view.activity, result.status.message, result.status);
							}
							view.adapter.notifyDataSetChanged();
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

	public static CartResult getCart(WeShopCartView view)
	{
		return view.cart;
	}

	public static BaseActivity getActivity(WeShopCartView view)
	{
		return view.activity;
	}
}
