/*
 * Shows a shop's comments with a filter toggle and an input box for sending or replying. The
 * constructor inflates the layout, and load wires the adapter, the filter and send buttons, the
 * activity's reload callback and the activity-result listener before starting the first load.
 * Loading, submitting and reloading run in separate runnables that reach this view's page, filter,
 * list and reply fields through the static accessors. Results come back through uiHandler.
 */
package cn.ralrotra.client3368379.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommentItem;
import unnamed.CommentListActivityResultListener;
import unnamed.CommentListAdapter;
import unnamed.CommentListLoadRunnable;
import unnamed.CommentListReloadRunnable;
import unnamed.CommentResultReloadRunnable;
import unnamed.CommentSubmitRunnable;
import unnamed.LoadCallback;
import unnamed.LoadMoreState;
import unnamed.LoadingDialog;

/**
 * A shop's comments, all or the user's own (the filter icon switches), and a box to send one.
 * The item's actionParam names the shop as its 2nd pair and the user as its 3rd.
 */
public class WeShopCommentListView extends LinearLayout
{
	private BaseActivity activity;

	private ActionItem item;

	/**
	 * The item's actionParam, kept as given for the load and submit runnables to read.
	 */
	private String baseParams;

	private boolean selfOnly;

	private int page;

	private int pageCount;

	/**
	 * State for loading further pages, reached through getLoadMoreState.
	 */
	private LoadMoreState loadMoreState = new LoadMoreState();

	private ArrayList<CommentItem> comments = new ArrayList<CommentItem>();

	private CommentListAdapter adapter;

	/**
	 * The no-argument Handler binds to the constructing thread's looper, so the view must be built
	 * on the UI thread.
	 */
	private Handler uiHandler = new Handler();

	private LoadingDialog progressDialog;

	/**
	 * Set by startReply; the submit code can read them through the accessors and reset the ids
	 * through the setters.
	 */
	private String replyPrefix;

	private long replyCommentId;

	private long replyUserId;

	public WeShopCommentListView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_comment_list, this);
	}

	public void load(BaseActivity activity, ActionItem item)
	{
		this.activity = activity;
		this.item = item;
		baseParams = item.actionParam;
		// The adapter wraps the same list that getComments returns, so changes to that list show
		// once the adapter is notified.
		adapter = new CommentListAdapter(this, comments);
		((ListView) findViewById(R.id.comment_list)).setAdapter(adapter);
		progressDialog = LoadingDialog.create(activity);
		getFilterIcon(this).setOnClickListener(new OnClickListener()
		{
			public void onClick(View view)
			{
				// The filter icon calls start without touching selfOnly, unlike reloadComments.
				start();
			}
		});
		findViewById(R.id.comment_send).setOnClickListener(new OnClickListener()
		{
			public void onClick(View view)
			{
				// Each tap on send starts a new thread running a fresh submit runnable.
				new Thread(new CommentSubmitRunnable(WeShopCommentListView.this)).start();
			}
		});
		activity.setLoadCallback(new LoadCallback()
		{
			public void load()
			{
				// Reloading is posted to uiHandler, so the activity may call this callback from
				// any thread.
				uiHandler.post(new CommentListReloadRunnable(WeShopCommentListView.this));
			}
		});
		activity.addActivityResultListener(new CommentListActivityResultListener(this));
		// each load switches the filter, so the first one, from "own", shows all
		selfOnly = true;
		start();
	}

	private void start()
	{
		// The dialog is shown on the calling thread before the load thread starts.
		progressDialog.show();
		new Thread(new CommentListLoadRunnable(this)).start();
	}

	/**
	 * Loads again with the filter that shows now.
	 */
	public static void reloadComments(WeShopCommentListView view)
	{
		// Inverted before start; the filter icon starts without this inversion.
		view.selfOnly = !view.selfOnly;
		view.start();
	}

	public static void handleCommentResult(WeShopCommentListView view)
	{
		// Posted, so the handling runs on uiHandler's thread.
		view.uiHandler.post(new CommentResultReloadRunnable(view));
	}

	public static void startReply(WeShopCommentListView view, CommentItem comment)
	{
		// For a nickname "x" the prefix is "@x:", and the ids of that comment and its author are
		// kept alongside it.
		view.replyPrefix = "@" + comment.nickName + ":";
		view.replyCommentId = comment.commentId;
		view.replyUserId = comment.userId;
		getInputField(view).setText(view.replyPrefix);
		// Puts the cursor after the prefix, so for "@x:" it lands at position 3, ready for typing.
		getInputField(view).setSelection(view.replyPrefix.length());
		getInputField(view).requestFocus();
	}

	public static void showError(WeShopCommentListView view, BaseActivity activity, String message)
	{
		ActionLauncher.showError(activity, message, null);
	}

	public static ActionItem getActionItem(WeShopCommentListView view)
	{
		return view.item;
	}

	public static String getBaseParams(WeShopCommentListView view)
	{
		return view.baseParams;
	}

	public static boolean isSelfOnly(WeShopCommentListView view)
	{
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly)
	{
		view.selfOnly = selfOnly;
	}

	public static BaseActivity getActivity(WeShopCommentListView view)
	{
		return view.activity;
	}

	public static int getPage(WeShopCommentListView view)
	{
		return view.page;
	}

	public static void setPage(WeShopCommentListView view, int page)
	{
		view.page = page;
	}

	public static int getPageCount(WeShopCommentListView view)
	{
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int pageCount)
	{
		view.pageCount = pageCount;
	}

	public static LoadMoreState getLoadMoreState(WeShopCommentListView view)
	{
		return view.loadMoreState;
	}

	public static ArrayList<CommentItem> getComments(WeShopCommentListView view)
	{
		return view.comments;
	}

	public static BaseAdapter getAdapter(WeShopCommentListView view)
	{
		return view.adapter;
	}

	public static Handler getUiHandler(WeShopCommentListView view)
	{
		return view.uiHandler;
	}

	public static Dialog getProgressDialog(WeShopCommentListView view)
	{
		return view.progressDialog;
	}

	public static ImageView getFilterIcon(WeShopCommentListView view)
	{
		return (ImageView) view.findViewById(R.id.comment_filter);
	}

	public static String getReplyPrefix(WeShopCommentListView view)
	{
		return view.replyPrefix;
	}

	public static EditText getInputField(WeShopCommentListView view)
	{
		return (EditText) view.findViewById(R.id.comment_input);
	}

	public static long getReplyCommentId(WeShopCommentListView view)
	{
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id)
	{
		view.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopCommentListView view)
	{
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id)
	{
		view.replyUserId = id;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view)
	{
		// Reads activity, so load must have run first; before that the field is null.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
