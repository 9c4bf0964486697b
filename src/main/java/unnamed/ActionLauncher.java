package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.main;

/**
 * Opens the screen of an action by its type.
 */
public final class ActionLauncher
{
	public static void launch(Context context, ActionItem item, ActionInnerItem inner)
	{
		dispatch(context, item, "", inner, null, null);
	}

	public static void launch(Context context, ActionItem item, String extraParam, ViewGroup container, RelativeLayout.LayoutParams params)
	{
		dispatch(context, item, extraParam, null, container, params);
	}

	private static void dispatch(Context context, ActionItem item, String extraParam, ActionInnerItem inner, ViewGroup container, RelativeLayout.LayoutParams params)
	{
		switch (item.type)
		{
		case ActionType.HOME:
			Intent intent = new Intent(context, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(intent);
			break;
		case ActionType.LINK:
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.value.length() > 0 ? item.value : item.sourceId)));
			break;
		default:
			showError((Activity) context, context.getString(R.string.action_unsupported), null);
		}
	}

	public static void showError(Activity activity, String message, ApiResult status)
	{
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(message).setPositiveButton(R.string.label_ok, null).show();
	}
}
