/*
 * Shows one person's detail as server-supplied HTML in a single web view. The constructor builds
 * the Person key from the action item, registers load and refresh callbacks with the activity, and
 * starts the first load at once. startLoading shows the progress dialog and runs the shared load
 * task on a new thread. Results return through showContent, and failures return through
 * showResultActions. The static accessors expose state to the load task and callbacks.
 */
package cn.ralrotra.client3368379.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.ralrotra.client3368379.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.LoadingDialog;
import unnamed.Person;
import unnamed.PersonDetail;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;

/**
 * A person's profile, as the HTML that the server gives; the item names the module (its ZID), the
 * person (its source) and the category (its parameter).
 */
public class PersonDetailPageView extends FrameLayout
{
	private BaseActivity activity;

	private Person person = new Person();

	private PersonDetail detail;

	private boolean loading;

	private WebView webView;

	private Dialog progressDialog;

	/**
	 * Main-looper handler, so showContent can be called from the load thread and still touch the
	 * web view safely.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private PersonDetailLoadTask loadTask = new PersonDetailLoadTask(this);

	public PersonDetailPageView(BaseActivity activity, ActionItem item)
	{
		super(activity);
		this.activity = activity;
		// The numeric zid is stored as its decimal string, so zid 12 becomes "12".
		person.moduleId = String.valueOf(item.zid);
		person.personId = item.sourceId;
		person.category = item.actionParam;
		webView = new WebView(activity);
		addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		progressDialog = LoadingDialog.create(activity);
		PersonDetailLoadCallback load = new PersonDetailLoadCallback(this);
		activity.setLoadCallback(load);
		activity.addRefreshCallback(new PersonDetailRefreshCallback(this));
		// Called last, after both callbacks are registered and the dialog exists, because the load
		// shows that dialog.
		load.load();
	}

	public void showResultActions(BaseActivity activity, ApiResult result)
	{
		loading = false;
		progressDialog.dismiss();
		ActionLauncher.showError(activity, result.message, result);
	}

	public static void startLoading(PersonDetailPageView view, BaseActivity activity)
	{
		view.progressDialog.show();
		// A new thread per call, all running the same task object.
		new Thread(view.loadTask).start();
	}

	public static void showContent(final PersonDetailPageView view, final BaseActivity activity, final String content)
	{
		view.handler.post(new Runnable()
		{
			public void run()
			{
				// The server URL is used as the base, so relative links and images in the HTML
				// resolve against it.
				view.webView.loadDataWithBaseURL(AppConfig.getServerUrl(activity, ""), content, "text/html", "utf-8", "");
				// Reads detail when the runnable runs, so setDetail must have been called before
				// showContent posts it.
				activity.applyDetail(view.detail);
			}
		});
	}

	public static boolean isLoading(PersonDetailPageView view)
	{
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading)
	{
		view.loading = loading;
	}

	public static void setDetail(PersonDetailPageView view, PersonDetail detail)
	{
		view.detail = detail;
	}

	public static PersonDetail getDetail(PersonDetailPageView view)
	{
		return view.detail;
	}

	public static BaseActivity getActivity(PersonDetailPageView view)
	{
		return view.activity;
	}

	public static Person getPerson(PersonDetailPageView view)
	{
		return view.person;
	}

	public static Handler getHandler(PersonDetailPageView view)
	{
		return view.handler;
	}

	public static Dialog getProgressDialog(PersonDetailPageView view)
	{
		return view.progressDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView view)
	{
		return view.loadTask;
	}
}
