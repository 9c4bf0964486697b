/*
 * Fetches the friend dynamics on a worker thread and parses the status and each entry of the
 * Dynamics list there. It then posts to a main-looper handler, which sets a FriendDynamicAdapter
 * on success or shows the error with its status.
 */
package cn.ralrotra.client3368379.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.FriendDynamic;
import unnamed.FriendDynamicAdapter;
import unnamed.HttpRequestResponse;

/**
 * The dynamics of the user's friends.
 */
public class WeShopFriendDynamicView extends ListView
{
	/**
	 * Bound to the main looper, so posts land on the UI thread whichever thread builds the view.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public WeShopFriendDynamicView(final BaseActivity activity, ActionItem item)
	{
		super(activity);
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					HttpRequestResponse json = ApiClient.getFriendDynamics(activity);
					final ApiResult status = new ApiResult(json.getObject("StatusInfo"));
					final ArrayList<FriendDynamic> dynamics = new ArrayList<FriendDynamic>();
					// Every entry is parsed before the post, so the UI thread only receives the
					// finished list.
					for (HttpRequestResponse dynamic : json.getList("Dynamics"))
					{
						dynamics.add(new FriendDynamic(dynamic));
					}
					handler.post(new Runnable()
					{
						public void run()
						{
							if (status.success)
							{
								setAdapter(new FriendDynamicAdapter(WeShopFriendDynamicView.this, activity, dynamics));
							}
							else
							{
								ActionLauncher.showError(activity, status.message, status);
							}
						}
					});
				}
				catch (Exception e)
				{
					// A thrown error is only logged; the list then keeps no adapter and stays
					// empty.
					ApiClient.logError("AppDebug", "dynamics", e);
				}
			}
		}).start();
	}
}
