package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.LayoutRelative;
import cn.ralrotra.client3368379.main;
import cn.ralrotra.client3368379.view.CListFullView;
import cn.ralrotra.client3368379.view.CListGridImgTxtView;
import cn.ralrotra.client3368379.view.CShakeView;
import cn.ralrotra.client3368379.view.PersonDetailPageView;

/**
 * Opens the screen of an action by its type.
 */
public final class ActionLauncher
{
	public static void launch(Context context, ActionItem item, ActionInnerItem inner)
	{
		dispatch(context, item, "", inner, null, null);
	}

	public static void launch(Context context, ActionItem item, String extraParam, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		dispatch(context, item, extraParam, null, container, params);
	}

	/**
	 * A screen opens inside container when one is given; else from a BaseActivity for its result
	 * (60234), from elsewhere plainly.
	 */
	private static void dispatch(Context context, ActionItem item, String extraParam, ActionInnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		int mode = container != null ? -1 : context instanceof BaseActivity ? 1 : 0;
		switch (item.type)
		{
		case ActionType.FORM:
			new ActionLaunchTask(context, item, extraParam, 0, mode, inner, container, params).execute();
			break;
		case ActionType.HOME:
			Intent intent = new Intent(context, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(intent);
			break;
		case ActionType.LINK:
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.value.length() > 0 ? item.value : item.sourceId)));
			break;
		case ActionType.MODULE:
			new ModuleOpenTask(context, item, "", mode, inner, container, params).execute();
			break;
		case ActionType.COUPONS:
			new CouponListTask(context, item, mode, inner, container, params).execute();
			break;
		case ActionType.LIST:
		case ActionType.GRID:
		case ActionType.PERSON:
		case ActionType.SHAKE:
			if (container != null)
			{
				container.addView(buildView((BaseActivity) context, item), params);
				break;
			}
			Intent screen = new Intent(context, BaseActivity.class);
			screen.putExtra("ActionItem", item);
			screen.putExtra("InnerItem", inner);
			if (!item.keepHistory)
			{
				screen.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			if (mode == 1)
			{
				((Activity) context).startActivityForResult(screen, 60234);
			}
			else
			{
				context.startActivity(screen);
			}
			break;
		default:
			showError((Activity) context, context.getString(R.string.action_unsupported), null);
		}
	}

	/**
	 * The screen of a type that needs no answer before it opens, or null.
	 */
	public static View buildView(BaseActivity activity, ActionItem item)
	{
		switch (item.type)
		{
		case ActionType.LIST:
			return new CListFullView(activity, item);
		case ActionType.GRID:
			return new CListGridImgTxtView(activity, item);
		case ActionType.PERSON:
			return new PersonDetailPageView(activity, item);
		case ActionType.SHAKE:
			return new CShakeView(activity, item);
		}
		return null;
	}

	/**
	 * The message of a failure; when the status offers actions, they are listed to choose from.
	 */
	public static void showError(final Activity activity, String message, final ApiResult status)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert);
		if (status == null || status.actions.isEmpty())
		{
			builder.setMessage(message).setPositiveButton(R.string.label_ok, null).show();
			return;
		}
		String[] labels = new String[status.actions.size() + 1];
		for (int i = 0; i < status.actions.size(); i++)
		{
			labels[i] = status.actions.get(i).title;
		}
		labels[status.actions.size()] = activity.getString(R.string.label_close);
		builder.setTitle(message).setItems(labels, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				if (which < status.actions.size())
				{
					launch(activity, status.actions.get(which), null);
				}
			}
		}).show();
	}
}
