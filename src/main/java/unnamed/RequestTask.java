/*
 * The constructor shows a loading dialog before the fetch. doInBackground gets the shop through
 * ApiClient.getAroundShop. onPostExecute dismisses the dialog, then shows an error or starts
 * BaseActivity with the parsed ShopDetail, the action item and the inner item as extras.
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

/**
 * Loads a shop around the user by its id and opens its detail in BaseActivity: mode 0 plainly,
 * 1 for its result (60234).
 */
public final class RequestTask extends AsyncTask<Object, Void, ApiResponse>
{
	private Context context;

	private ActionItem item;

	private int mode;

	private long shopId;

	private ActionInnerItem innerItem;

	private LoadingDialog loadingDialog;

	public RequestTask(Context context, ActionItem item, int mode, long shopId, ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.shopId = shopId;
		this.innerItem = innerItem;
		// Shown from the constructor; onPostExecute dismisses it on each of its three paths.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	protected ApiResponse doInBackground(Object... params)
	{
		try
		{
			return ApiClient.getAroundShop(context, shopId);
		}
		catch (Exception e)
		{
			ApiClient.logError("AppDebug", "shop " + shopId, e);
			// Null marks any failure, which onPostExecute turns into the default fetch error.
			return null;
		}
	}

	@Override
	protected void onPostExecute(ApiResponse result)
	{
		loadingDialog.dismiss();
		if (result == null)
		{
			// context is cast to Activity here and for the mode 1 launch, so the task needs an
			// Activity as its context.
			ActionLauncher.showError((Activity) context, context.getString(R.string.err_fetch_default), null);
		}
		else if (!result.status.success)
		{
			// A refusal from the server shows the server's own message and passes the status
			// along.
			ActionLauncher.showError((Activity) context, result.status.message, result.status);
		}
		else
		{
			// The shop data is parsed only here, after success is confirmed. Any mode other than 1
			// starts the activity plainly.
			Intent intent = new Intent(context, BaseActivity.class).putExtra("AroundShopDetail", new ShopDetail(result.data)).putExtra("ActionItem", item).putExtra("InnerItem", innerItem);
			if (mode == 1)
			{
				((Activity) context).startActivityForResult(intent, 60234);
			}
			else
			{
				context.startActivity(intent);
			}
		}
	}
}
