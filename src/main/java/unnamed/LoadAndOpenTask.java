/*
 * Shows a loading dialog on construction, then fetches home page data off the UI thread. Back on
 * the UI thread, it either opens BaseActivity with the data and action fields as extras or adds a
 * WeShopPersonalCenterView to a container, depending on mode. Failures are reported through
 * ActionLauncher.showError, and the dialog is dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.LayoutRelative;
import cn.ralrotra.client3368379.view.WeShopPersonalCenterView;

/**
 * 获取首页数据并根据初始化模式启动数据
 *
 */
public final class LoadAndOpenTask extends AsyncTask<Object, Void, HomePageData> {

	/** 上下文对象 */
	private Context context;
	/** 初始化模式：小于0:在容器中加入个人中心视图 0:startActivity打开, 1:startActivityForResult打开 */
	private int mode;
	/** 列表内项对象 */
	private ActionInnerItem innerItem;
	/** 参数项对象 */
	private ActionItem params;
	/** 首页数据对象 */
	private HomePageData homeData;
	/** 进度加载层 */
	private LoadingDialog loadingDialog;
	/** 意图对象 */
	private Intent intent;
	/** 个人中心视图的容器 */
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * 从服务端获取数据
	 */
	protected HomePageData doInBackground(Object... params) {
		// The result is also kept in the homeData field, which onPostExecute reads instead of its
		// argument; both refer to the same object.
		return fetchHomeData();
	}
	
	/**
	 * 数据获取完毕后界面修改
	 */
	@Override
	protected void onPostExecute(HomePageData result) {

		// A null homeData also covers an exception thrown in fetchHomeData.
		if (homeData != null) {
			if (homeData.status.success) {
				// 正常获取到数据,进入主界面初始化
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HomePage", homeData);
					intent.putExtra("ActionItem", params);
					intent.putExtra("ZID", params.zid);
					intent.putExtra("ActionID", params.actionId);
					intent.putExtra("SourceID", params.sourceId);
					intent.putExtra("ActionParam", params.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the started activity is flagged NO_HISTORY, so it does
					// not remain in the back stack once the user leaves it.
					if (!params.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Modes above 1 build the intent but start nothing; mode 1 casts context to
					// Activity, so it needs an Activity context.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					// A negative mode needs the container and layoutParams from the constructor
					// and a BaseActivity context.
					WeShopPersonalCenterView pageView = new WeShopPersonalCenterView(context);
					pageView.setLayoutParams(layoutParams);
					pageView.init((BaseActivity) context, params, homeData);
					container.addView(pageView);
				}
			} else {
				// 获取到了数据，但出现错误，显示错误内容
				ActionLauncher.showError((Activity) context, homeData.status.message, homeData.status);
			}
		} else {
			// 没有获取到任何数据，显示错误内容
			ActionLauncher.showError((Activity) context, context.getString(R.string.err_fetch_default), null);
		}
		// This runs after every branch; fetchHomeData may already have dismissed the dialog on an
		// exception.
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}


	/**
	 * 构造函数，初始化对象，显示对话框
	 */
	public LoadAndOpenTask(Context context, ActionItem params, int mode, ActionInnerItem innerItem,
							LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.params = params;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is created and shown here, so the task has to be constructed on the UI
		// thread.
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}

	/**
	 * 从服务器获取首页数据
	 */
	private HomePageData fetchHomeData() {
		try {
			// An exception is logged and leaves homeData null, which onPostExecute reports with
			// the default fetch-error string.
			homeData = ApiClient.fetchHomePage(context, params.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			loadingDialog.dismiss();
		}
		return homeData;
	}

}
