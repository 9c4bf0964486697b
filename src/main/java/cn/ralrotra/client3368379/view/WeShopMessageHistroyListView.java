/*
 * Stacks a message list over a send bar, with the list taking the remaining height and the bar its
 * own. A HistoryLoader fills the list at construction and again after every successful send,
 * handing back through showMessages. onSend posts the bar's text on a worker thread. On the main
 * looper it then clears the input and reloads, or shows the error.
 */
package cn.ralrotra.client3368379.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.HistoryLoader;
import unnamed.MessageItem;

/**
 * The messages that the user sent, and a bar to send another.
 */
public class WeShopMessageHistroyListView extends LinearLayout implements MySendMessage.OnSendListener
{
	private BaseActivity activity;

	/**
	 * Bound to the main looper, so the send result is handled on the UI thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());

	private ListView listView;

	private MySendMessage sendBar;

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem item)
	{
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		listView = new ListView(activity);
		sendBar = new MySendMessage(activity, null);
		sendBar.setOnSendListener(this);
		// A height of 0 with weight 1 gives the list whatever space the send bar leaves.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(sendBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		new HistoryLoader(this).load();
	}

	public void onSend()
	{
		final EditText input = MySendMessage.getEditText(sendBar);
		// The text is read on the UI thread before the worker starts.
		final String text = input.getText().toString();
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					final ApiResult status = ApiClient.sendMessage(activity, text);
					uiHandler.post(new Runnable()
					{
						public void run()
						{
							if (status.success)
							{
								input.setText("");
								// The whole history is reloaded rather than the sent text being
								// appended locally.
								new HistoryLoader(WeShopMessageHistroyListView.this).load();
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
					// A thrown error is only logged, and the input keeps its text.
					ApiClient.logError("AppDebug", "send", e);
				}
			}
		}).start();
	}

	public static void showMessages(WeShopMessageHistroyListView view, ApiResult status, ArrayList<MessageItem> messages)
	{
		if (status.success)
		{
			// simple_list_item_1 shows each MessageItem by its toString.
			view.listView.setAdapter(new ArrayAdapter<MessageItem>(view.activity, android.R.layout.simple_list_item_1, messages));
		}
		else
		{
			ActionLauncher.showError(view.activity, status.message, status);
		}
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view)
	{
		return view.activity;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view)
	{
		return view.uiHandler;
	}
}
