/*
 * Shows a personal center made of a progress bar, the user's nickname and a login button, and also
 * sets the nickname as the header title. init must run first; it wraps the home data in a
 * PersonalAccount, adds the views, hooks the activity's load callback and starts the first reload.
 * reload shows the progress bar, runs the load task on a new thread and then posts the hide task
 * to the UI handler. Helper tasks reach the views and the account through the static accessors.
 */
package cn.ralrotra.client3368379.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.HomePageData;
import unnamed.LoadCallback;
import unnamed.PersonalAccount;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterReloadTask;

/**
 * A user's personal center: the name, the login state as the server tells it, and a progress
 * while it asks.
 */
public class WeShopPersonalCenterView extends LinearLayout
{
	private BaseActivity activity;

	private PersonalAccount account;

	private Handler uiHandler = new Handler();

	private ProgressBar progressView;

	private TextView userNameView;

	private Button loginButton;

	public WeShopPersonalCenterView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem item, HomePageData homeData)
	{
		this.activity = activity;
		account = new PersonalAccount(homeData);
		activity.setHeaderTitle(homeData.nickName, null);
		progressView = new ProgressBar(activity);
		userNameView = new TextView(activity);
		userNameView.setText(homeData.nickName);
		loginButton = new Button(activity);
		loginButton.setText(R.string.kw_login);
		addView(progressView);
		addView(userNameView);
		addView(loginButton);
		// When the activity asks for a load, the reload is posted to the UI handler, because
		// reload changes the progress bar's visibility before it starts its thread.
		activity.setLoadCallback(new LoadCallback()
		{
			public void load()
			{
				uiHandler.post(new PersonalCenterReloadTask(WeShopPersonalCenterView.this));
			}
		});
		reload(this);
	}

	public static void reload(final WeShopPersonalCenterView view)
	{
		// Visibility is set on the calling thread, so reload has to be called from the thread that
		// owns the views.
		view.progressView.setVisibility(View.VISIBLE);
		new Thread(new Runnable()
		{
			public void run()
			{
				// The load task runs directly on this worker thread, and the hide task is posted
				// only after it returns, even if it did nothing.
				new PersonalCenterLoadTask(view).run();
				view.uiHandler.post(new PersonalCenterHideTask(view));
			}
		}).start();
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view)
	{
		return view.activity;
	}

	public static PersonalAccount getAccount(WeShopPersonalCenterView view)
	{
		return view.account;
	}

	public static Handler getUiHandler(WeShopPersonalCenterView view)
	{
		return view.uiHandler;
	}

	public static TextView getUserNameView(WeShopPersonalCenterView view)
	{
		return view.userNameView;
	}

	public static TextView getLoginButton(WeShopPersonalCenterView view)
	{
		return view.loginButton;
	}

	public static View getProgressView(WeShopPersonalCenterView view)
	{
		return view.progressView;
	}
}
