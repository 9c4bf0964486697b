/*
 * Turns an ActionItem into a screen by switching on its type. Both launch overloads reach
 * dispatch, which first picks a mode: -1 when a container is given, 1 when the context is a
 * BaseActivity or HtmlModeActivity, and 0 otherwise. Types that need server data go to tasks that
 * receive this mode, fixed screens start directly, and page types go to showPage. showPage either
 * builds the view into the container or starts BaseActivity through start, which asks for result
 * 60234 in mode 1. showError shows a failure and can launch the actions its status carries.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3368379.AlbumActivity;
import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.HtmlModeActivity;
import cn.ralrotra.client3368379.LoginActivity;
import cn.ralrotra.client3368379.ManageAccountActivity;
import cn.ralrotra.client3368379.MapCardActivity;
import cn.ralrotra.client3368379.MediaPlayerActivity;
import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.MyCouponActivity;
import cn.ralrotra.client3368379.PaylistActivity;
import cn.ralrotra.client3368379.PhoneGap;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopArgueActivity;
import cn.ralrotra.client3368379.component.LayoutRelative;
import cn.ralrotra.client3368379.main;
import cn.ralrotra.client3368379.view.CListFullView;
import cn.ralrotra.client3368379.view.CListGMapView;
import cn.ralrotra.client3368379.view.CListGridImgTxtView;
import cn.ralrotra.client3368379.view.CListMapView;
import cn.ralrotra.client3368379.view.CShakeView;
import cn.ralrotra.client3368379.view.ContentShowView;
import cn.ralrotra.client3368379.view.InnerWebView;
import cn.ralrotra.client3368379.view.PersonDetailPageView;
import cn.ralrotra.client3368379.view.WeShopAlbumView;
import cn.ralrotra.client3368379.view.WeShopAroundView;
import cn.ralrotra.client3368379.view.WeShopFriendDynamicView;
import cn.ralrotra.client3368379.view.WeShopLoginView;
import cn.ralrotra.client3368379.view.WeShopMessageHistroyListView;

/**
 * Opens the screen of an action by its type.
 */
public final class ActionLauncher
{
	public static void launch(Context context, ActionItem item, ActionInnerItem inner)
	{
		// No extra parameter and no container, so the mode depends on the context alone.
		dispatch(context, item, "", inner, null, null);
	}

	public static void launch(Context context, ActionItem item, String extraParam, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		dispatch(context, item, extraParam, null, container, params);
	}

	/**
	 * A screen opens inside container when one is given; else from a BaseActivity or web mode for
	 * its result (60234), from elsewhere plainly.
	 */
	private static void dispatch(Context context, ActionItem item, String extraParam, ActionInnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		// For example, a BaseActivity with no container gives 1 and a Service context gives 0; any
		// container gives -1 whatever the context is.
		int mode = container != null ? -1 : context instanceof BaseActivity || context instanceof HtmlModeActivity ? 1 : 0;
		switch (item.type)
		{
		case ActionType.FORM:
			// Form and module tasks take a parameter string; only the form passes the caller's
			// extraParam.
			new ActionLaunchTask(context, item, extraParam, 0, mode, inner, container, params).execute();
			break;
		case ActionType.HOME:
			Intent intent = new Intent(context, main.class);
			// CLEAR_TOP with SINGLE_TOP goes back to an existing main screen and closes everything
			// above it, instead of stacking a new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(intent);
			break;
		case ActionType.LINK:
			// value is used when it is non-empty, otherwise sourceId; the media and PhoneGap URLs
			// below are chosen the same way.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.value.length() > 0 ? item.value : item.sourceId)));
			break;
		case ActionType.PAY_ORDER:
			new PayTask(context, item).execute();
			break;
		case ActionType.PAY:
		case ActionType.ARGUE:
			// Only these two fixed screens go through start and so respect the mode. The map,
			// media, album and similar screens below always start plainly, even from a
			// BaseActivity.
			start(context, new Intent(context, item.type == ActionType.PAY ? PaylistActivity.class : WeShopArgueActivity.class).putExtra("ActionItem", item), mode);
			break;
		case ActionType.MAP_LIST:
		case ActionType.GOOGLE_MAP:
		case ActionType.MAP_CARD:
			Intent screen = new Intent(context, item.type == ActionType.MAP_LIST ? CListMapView.class : item.type == ActionType.GOOGLE_MAP ? CListGMapView.class : MapCardActivity.class);
			screen.putExtra("ActionItem", item);
			context.startActivity(screen);
			break;
		case ActionType.MEDIA:
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("url", item.value.length() > 0 ? item.value : item.sourceId));
			break;
		case ActionType.ALBUM:
			// value is split on commas, so "a.jpg,b.jpg" gives a list of two pictures.
			context.startActivity(new Intent(context, AlbumActivity.class).putExtra("piclist", item.value.split(",")));
			break;
		case ActionType.PHONEGAP:
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", item.value.length() > 0 ? item.value : item.sourceId).putExtra("advInfo", MyApplication.advInfo));
			break;
		case ActionType.SHOP_HOME:
			new ShopHomeTask(context, item, mode, inner, container, params).execute();
			break;
		case ActionType.CART:
			new CartTask(context, item, mode, inner, container, params).execute();
			break;
		case ActionType.HOME_PAGE:
			new LoadAndOpenTask(context, item, mode, inner, container, params).execute();
			break;
		case ActionType.WESHOP_LOGIN:
		case ActionType.ORDER_CART:
			// There is no break: these two set keepHistory and fall through to showPage, so their
			// BaseActivity starts without NO_HISTORY.
			item.keepHistory = true;
		case ActionType.CONTENT:
		case ActionType.WEB_PAGE:
		case ActionType.PRODUCT:
		case ActionType.COMMENT_LIST:
		case ActionType.LIST:
		case ActionType.GRID:
		case ActionType.PERSON:
		case ActionType.SHAKE:
		case ActionType.AROUND:
		case ActionType.SHOP_ALBUM:
		case ActionType.FRIEND_DYNAMIC:
		case ActionType.MESSAGE_HISTORY:
			showPage(context, item, inner, mode, container, params);
			break;
		case ActionType.LOGIN:
			context.startActivity(new Intent(context, LoginActivity.class).putExtra("isExtends", true));
			break;
		case ActionType.MANAGE_ACCOUNT:
			context.startActivity(new Intent(context, ManageAccountActivity.class).putExtra("isExtends", true));
			break;
		case ActionType.MODULE:
			new ModuleOpenTask(context, item, "", mode, inner, container, params).execute();
			break;
		case ActionType.COUPONS:
			new CouponListTask(context, item, mode, inner, container, params).execute();
			break;
		case ActionType.BUY:
			new OrderSubmitTask(context, item, mode, inner, container, params).execute();
			break;
		case ActionType.MY_ORDERS:
			new MyOrderTask(context, item, mode, inner, container, params).execute();
			break;
		case ActionType.ORDER_DETAIL:
			new OrderDetailTask(context, item, mode, inner, container, params).execute();
			break;
		case ActionType.LOGISTIC:
			new LogisticTask(context, item, mode, inner, container, params).execute();
			break;
		case ActionType.MY_COUPONS:
			context.startActivity(new Intent(context, MyCouponActivity.class));
			break;
		default:
			// Unknown types show an error, which needs the context to be an Activity.
			showError((Activity) context, context.getString(R.string.action_unsupported), null);
		}
	}

	/**
	 * A screen built from the item alone (the phone login waits for its code and the order cart
	 * for results, so they stay in history): in BaseActivity like a form, or inside container.
	 */
	private static void showPage(Context context, ActionItem item, ActionInnerItem inner, int mode, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		// Product, comment list and order cart are placed into the container by the activity's
		// showShopView; the other page types are built here by buildView.
		if (mode < 0 && (item.type == ActionType.PRODUCT || item.type == ActionType.COMMENT_LIST || item.type == ActionType.ORDER_CART))
		{
			((BaseActivity) context).showShopView(item, container, params);
			return;
		}
		if (mode < 0)
		{
			// This mode needs the context to be a BaseActivity. Every type that gets this far has
			// a case in buildView, so the view added is not null.
			container.addView(buildView((BaseActivity) context, item), params);
			return;
		}
		// The item is sent whole and also as separate ZID, ActionID, SourceID and ActionParam
		// extras, together with the inner item, which may be null.
		Intent intent = new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("ZID", item.zid).putExtra("ActionID", item.actionId).putExtra("SourceID", item.sourceId).putExtra("ActionParam", item.actionParam).putExtra("InnerItem", inner);
		if (!item.keepHistory)
		{
			// Without keepHistory, the page drops out of the back stack once the user leaves it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		start(context, intent, mode);
	}

	private static void start(Context context, Intent intent, int mode)
	{
		// Mode 1 means the context is a BaseActivity or HtmlModeActivity, so the cast holds and
		// the caller hears back through request 60234. Any other mode, including -1, starts
		// plainly.
		if (mode == 1)
		{
			((Activity) context).startActivityForResult(intent, 60234);
		}
		else
		{
			context.startActivity(intent);
		}
	}

	/**
	 * The screen of a type that needs no answer before it opens, or null.
	 */
	public static View buildView(BaseActivity activity, ActionItem item)
	{
		switch (item.type)
		{
		case ActionType.CONTENT:
			return new ContentShowView(activity, item);
		case ActionType.WEB_PAGE:
			return new InnerWebView(activity, item);
		case ActionType.LIST:
			return new CListFullView(activity, item);
		case ActionType.GRID:
			return new CListGridImgTxtView(activity, item);
		case ActionType.PERSON:
			return new PersonDetailPageView(activity, item);
		case ActionType.SHAKE:
			return new CShakeView(activity, item);
		case ActionType.AROUND:
			return new WeShopAroundView(activity, item);
		case ActionType.SHOP_ALBUM:
			return new WeShopAlbumView(activity, item);
		case ActionType.FRIEND_DYNAMIC:
			return new WeShopFriendDynamicView(activity, item);
		case ActionType.MESSAGE_HISTORY:
			return new WeShopMessageHistroyListView(activity, item);
		case ActionType.WESHOP_LOGIN:
			return new WeShopLoginView(activity);
		}
		// Returns null for every other type, including those that open through tasks.
		return null;
	}

	/**
	 * The message of a failure; when the status offers actions, they are listed to choose from.
	 */
	public static void showError(final Activity activity, String message, final ApiResult status)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert);
		// With no status or no actions, the dialog shows the plain message with an OK button.
		if (status == null || status.actions.isEmpty())
		{
			builder.setMessage(message).setPositiveButton(R.string.label_ok, null).show();
			return;
		}
		// One label per action plus one for close; for example, two actions give three labels,
		// with close at index 2.
		String[] labels = new String[status.actions.size() + 1];
		for (int i = 0; i < status.actions.size(); i++)
		{
			labels[i] = status.actions.get(i).title;
		}
		labels[status.actions.size()] = activity.getString(R.string.label_close);
		// The message becomes the title so that the action list fills the dialog's body.
		builder.setTitle(message).setItems(labels, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// Tapping close, the last index, only dismisses the dialog. The other entries
				// launch their action with no inner item.
				if (which < status.actions.size())
				{
					launch(activity, status.actions.get(which), null);
				}
			}
		}).show();
	}
}
