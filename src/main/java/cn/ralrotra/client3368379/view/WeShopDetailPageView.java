/*
 * Loads one product by the item's action parameter on a worker thread and, on the handler's
 * thread, fills the inflated layout with its title, name, price, description, image gallery and
 * comment list. Click listeners for the tabs, the buy button and send are bound only inside show,
 * after the product has loaded. setTab reads commentAdapter, so it can run only after show. The
 * static accessors give the helper listeners that receive this view its private state. The reply
 * prefix and ids set through them decide whether send posts a plain comment or a reply.
 */
package cn.ralrotra.client3368379.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.MyRange;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CommentSubmitResult;
import unnamed.DetailCommentAdapter;
import unnamed.DetailExpandClickListener;
import unnamed.DetailTabClickListener;
import unnamed.ImagePagerAdapter;
import unnamed.ShopProduct;

/**
 * A product: its images, name and price, its comments or its description, the SKU panel with the
 * buy count, and a box to comment or reply.
 */
public class WeShopDetailPageView extends LinearLayout
{
	/**
	 * Set by load and used for every network call, header title and error dialog.
	 */
	private BaseActivity activity;

	/**
	 * The item whose actionParam names the product to fetch; getBuyAction hands it back unchanged.
	 */
	private ActionItem item;

	/**
	 * Null until show runs, so send and getSkuId work only after a successful load.
	 */
	private ShopProduct product;

	/**
	 * A no-argument Handler binds to the looper of the thread that builds the view, and worker
	 * threads post their UI updates through it.
	 */
	private Handler handler = new Handler();

	private DetailCommentAdapter commentAdapter;

	/**
	 * Starts closed; it is only read and flipped through isSkuPanelClosed and setSkuPanelClosed.
	 */
	private boolean skuPanelClosed = true;

	/**
	 * Null means no reply is pending; otherwise send treats text that still begins with this
	 * prefix as a reply.
	 */
	private String replyPrefix;

	/**
	 * Sent as the reply's user id only while the reply prefix holds, and as 0 otherwise.
	 */
	private long replyUserId;

	private long replyCommentId;

	public WeShopDetailPageView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		// Inflating into this view makes the layout its children, which is why findViewById on
		// this finds every detail widget.
		inflate(context, R.layout.weshop_detail, this);
	}

	public void load(final BaseActivity activity, final ActionItem item)
	{
		this.activity = activity;
		this.item = item;
		// The fetch runs off the UI thread; both outcomes return to the UI through handler.
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					final ApiResponse response = ApiClient.getProduct(activity, item.actionParam);
					handler.post(new Runnable()
					{
						public void run()
						{
							if (response.status.success)
							{
								show(new ShopProduct(response.data));
							}
							else
							{
								// A failed status passes its message and the status object itself
								// to the error display.
								ActionLauncher.showError(activity, response.status.message, response.status);
							}
						}
					});
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// showMessage posts the dialog to the handler, so it is safe to call from this
					// worker thread.
					showMessage(WeShopDetailPageView.this, activity, activity.getString(R.string.err_fetch_default));
				}
			}
		}).start();
	}

	private void show(ShopProduct product)
	{
		this.product = product;
		activity.setHeaderTitle(product.name, null);
		((TextView) findViewById(R.id.detail_name)).setText(product.name);
		((TextView) findViewById(R.id.detail_price)).setText("¥" + product.price);
		((TextView) findViewById(R.id.detail_info)).setText(product.description);
		((Gallery) findViewById(R.id.detail_gallery)).setAdapter(new ImagePagerAdapter(this, product.images));
		// The adapter is given product.comments itself, so send can insert into that list and only
		// notify the adapter.
		commentAdapter = new DetailCommentAdapter(this, product.comments);
		getCommentListView(this).setAdapter(commentAdapter);
		findViewById(R.id.detail_tab_comments).setOnClickListener(new DetailTabClickListener(this));
		findViewById(R.id.detail_tab_info).setOnClickListener(new OnClickListener()
		{
			public void onClick(View view)
			{
				setTab(1);
			}
		});
		findViewById(R.id.detail_buy).setOnClickListener(new DetailExpandClickListener(this));
		findViewById(R.id.detail_send).setOnClickListener(new OnClickListener()
		{
			public void onClick(View view)
			{
				send();
			}
		});
		// The page always opens on the comments tab, or on the empty text when there are no
		// comments.
		setTab(0);
	}

	/**
	 * Tab 0 shows the comments (or the empty text), tab 1 the description.
	 */
	public void setTab(int tab)
	{
		// For example, tab 0 with no comments hides the list, shows the empty layout and hides the
		// description. Any tab other than 0 or 1 hides all three.
		boolean empty = commentAdapter.getCount() == 0;
		findViewById(R.id.detail_comments).setVisibility(tab == 0 && !empty ? VISIBLE : GONE);
		findViewById(R.id.detail_empty).setVisibility(tab == 0 && empty ? VISIBLE : GONE);
		findViewById(R.id.detail_info).setVisibility(tab == 1 ? VISIBLE : GONE);
	}

	/**
	 * Sends the reply box's text as a comment on the product's shop, a reply while it keeps the
	 * reply prefix.
	 */
	private void send()
	{
		// The text is read on the UI thread before the worker starts, so later typing does not
		// change what is sent.
		final String text = getReplyEditText(this).getText().toString();
		// For example, with prefix "@Kim " the text "@Kim thanks" is a reply. If the user erased
		// part of the prefix, it goes out as a plain comment with both ids 0.
		final boolean reply = replyPrefix != null && text.startsWith(replyPrefix);
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					// The comment is posted to the product's shop. The last three arguments are
					// always 0 and two empty strings here.
					final CommentSubmitResult result = ApiClient.postComment(activity, product.shopId, text, reply ? replyCommentId : 0, reply ? replyUserId : 0, 0, "", "");
					handler.post(new Runnable()
					{
						public void run()
						{
							if (!result.status.success)
							{
								showMessage(WeShopDetailPageView.this, activity, result.status.message);
								return;
							}
							// The new comment is put first in the shared list, the box is cleared,
							// and the comments tab is shown so an empty state switches to the
							// list.
							product.comments.add(0, result.comment);
							commentAdapter.notifyDataSetChanged();
							getReplyEditText(WeShopDetailPageView.this).setText("");
							setTab(0);
						}
					});
				}
				catch (Exception e)
				{
					// A thrown error is only printed; the box keeps its text.
					e.printStackTrace();
				}
			}
		}).start();
	}

	public static BaseActivity getActivity(WeShopDetailPageView view)
	{
		return view.activity;
	}

	public static Handler getHandler(WeShopDetailPageView view)
	{
		return view.handler;
	}

	/**
	 * The dialog is posted rather than shown directly, so this can be called from any thread.
	 */
	public static void showMessage(WeShopDetailPageView view, final BaseActivity activity, final String message)
	{
		view.handler.post(new Runnable()
		{
			public void run()
			{
				ActionLauncher.showError(activity, message, null);
			}
		});
	}

	public static EditText getReplyEditText(WeShopDetailPageView view)
	{
		return (EditText) view.findViewById(R.id.detail_reply);
	}

	public static String getReplyPrefix(WeShopDetailPageView view)
	{
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix)
	{
		view.replyPrefix = prefix;
	}

	public static void setReplyUserId(WeShopDetailPageView view, long id)
	{
		view.replyUserId = id;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id)
	{
		view.replyCommentId = id;
	}

	public static ListView getCommentListView(WeShopDetailPageView view)
	{
		return (ListView) view.findViewById(R.id.detail_comment_list);
	}

	public static DetailCommentAdapter getCommentAdapter(WeShopDetailPageView view)
	{
		return view.commentAdapter;
	}

	public static View getCommentListLayout(WeShopDetailPageView view)
	{
		return view.findViewById(R.id.detail_comments);
	}

	public static View getEmptyLayout(WeShopDetailPageView view)
	{
		return view.findViewById(R.id.detail_empty);
	}

	public static TextView getEmptyTextView(WeShopDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.detail_empty_text);
	}

	public static boolean isSkuPanelClosed(WeShopDetailPageView view)
	{
		return view.skuPanelClosed;
	}

	public static void setSkuPanelClosed(WeShopDetailPageView view, boolean closed)
	{
		view.skuPanelClosed = closed;
	}

	public static View getSkuPanel(WeShopDetailPageView view)
	{
		return view.findViewById(R.id.detail_sku);
	}

	public static ImageView getArrowView(WeShopDetailPageView view)
	{
		return (ImageView) view.findViewById(R.id.detail_arrow);
	}

	public static ActionItem getBuyAction(WeShopDetailPageView view)
	{
		return view.item;
	}

	public static long getSkuId(WeShopDetailPageView view)
	{
		// Reads product, so it is valid only after show has run.
		return view.product.skuId;
	}

	public static MyRange getBuyCountView(WeShopDetailPageView view)
	{
		return (MyRange) view.findViewById(R.id.detail_count);
	}
}
