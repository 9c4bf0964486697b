/*
 * Shows one module page either as HTML in a web view or as natively rendered modules in a scroll
 * view, stacked in one frame. bind takes the activity, the item and an optional page. It registers
 * reload and refresh callbacks with the activity, then either starts a load or posts the given
 * page for display. startLoading shows the progress dialog and runs the shared load task on a new
 * thread, and results come back through the main-looper handler. The static accessors let the
 * helper classes (load task, updater, callbacks, click listener) read and set this view's private
 * state.
 */
package cn.ralrotra.client3368379.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.DownloadConfirmListener;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageDataUpdater;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadCallback;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: its HTML in a web view, or its modules rendered natively; the menu's refresh
 * loads it again.
 */
public class ModulePageView extends FrameLayout
{
	private BaseActivity activity;

	private ActionItem item;

	private ModulePage pageData;

	private String moduleKey;

	private String pageKey;

	/**
	 * Cleared when a failed answer is shown; other classes set it through setLoading, so it tells
	 * whether a load is under way.
	 */
	private boolean loading;

	/**
	 * Bound to the main looper, so runnables posted from the load thread touch views on the UI
	 * thread. getResultHandler and getErrorHandler both hand out this one handler.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private WebView webView;

	private ScrollView contentLayout;

	private ModulePageLayout renderer;

	private Dialog progressDialog;

	/**
	 * A single task object, reused for every load; startLoading runs it on a fresh thread each
	 * time.
	 */
	private ModulePageLoadTask loadTask = new ModulePageLoadTask(this);

	public ModulePageView(Context context)
	{
		super(context);
		// CookieSyncManager needs createInstance before its instance can be fetched, so this runs
		// before the web view is built.
		CookieSyncManager.createInstance(context);
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		// The web view fetches no network images while this block stays on.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new DownloadConfirmListener(this));
		contentLayout = new ScrollView(context);
		renderer = new ModulePageLayout(context, null);
		contentLayout.addView(renderer);
		addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Added second, the scroll view is drawn above the web view; both fill the whole frame.
		addView(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		progressDialog = LoadingDialog.create(context);
	}

	/**
	 * Shows page, the one that item opens; without a page it is loaded.
	 */
	public void bind(BaseActivity activity, ActionItem item, ModulePage page)
	{
		this.activity = activity;
		this.item = item;
		moduleKey = item.siteType;
		pageKey = item.actionParam;
		pageData = page;
		// Registered before the first load, so the activity's reload and the menu's refresh reach
		// this view from the start.
		activity.setLoadCallback(new ModulePageReloadCallback(this));
		activity.addRefreshCallback(new ModulePageRefreshCallback(this));
		if (page == null)
		{
			new ModulePageLoadCallback(this).load();
		}
		else
		{
			// Even on the UI thread the page goes through a posted runnable, so it is applied only
			// after bind returns.
			showPage(this);
		}
	}

	/**
	 * A failed answer: its message over its actions, and a retry unless the answer forbids one.
	 */
	public void showResultActions(BaseActivity activity, ApiResult result)
	{
		loading = false;
		progressDialog.dismiss();
		// One slot per action plus one for retry unless retry is disabled; with 2 actions and
		// retry allowed the array holds 3, and retry lands at index 2.
		CharSequence[] items = new CharSequence[result.actions.size() + (result.retryDisabled ? 0 : 1)];
		for (int i = 0; i < result.actions.size(); i++)
		{
			items[i] = result.actions.get(i).title;
		}
		if (!result.retryDisabled)
		{
			items[result.actions.size()] = activity.getString(R.string.label_retry);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(result.message);
		// With no actions and retry disabled the list is empty, so the message is shown as the
		// body with a plain OK button.
		if (items.length == 0)
		{
			builder.setMessage(result.message).setPositiveButton(R.string.label_ok, null);
		}
		// The listener gets the same items array, so it can map a tapped index back to an action
		// or to retry.
		builder.setItems(items, new ModulePageItemClickListener(this, result, activity, items)).show();
	}

	public static void startLoading(ModulePageView view)
	{
		view.progressDialog.show();
		// The load runs off the UI thread; on a failed answer, showResultActions dismisses this
		// dialog.
		new Thread(view.loadTask).start();
	}

	public static void showPage(ModulePageView view)
	{
		view.handler.post(new ModulePageDataUpdater(view));
	}

	public static void finishRefresh(ModulePageView view)
	{
		view.activity.setHeaderTitle(view.item.title, null);
	}

	public static boolean isLoading(ModulePageView view)
	{
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading)
	{
		view.loading = loading;
	}

	public static void setPageData(ModulePageView view, ModulePage page)
	{
		view.pageData = page;
	}

	public static ModulePage getPageData(ModulePageView view)
	{
		return view.pageData;
	}

	public static BaseActivity getActivity(ModulePageView view)
	{
		return view.activity;
	}

	public static String getModuleKey(ModulePageView view)
	{
		return view.moduleKey;
	}

	public static String getPageKey(ModulePageView view)
	{
		return view.pageKey;
	}

	public static Handler getResultHandler(ModulePageView view)
	{
		return view.handler;
	}

	public static Handler getErrorHandler(ModulePageView view)
	{
		return view.handler;
	}

	public static Dialog getProgressDialog(ModulePageView view)
	{
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView view)
	{
		return view.loadTask;
	}

	public static View getContentLayout(ModulePageView view)
	{
		return view.contentLayout;
	}

	public static WebView getWebView(ModulePageView view)
	{
		return view.webView;
	}

	public static ModulePageLayout getRenderer(ModulePageView view)
	{
		return view.renderer;
	}
}
