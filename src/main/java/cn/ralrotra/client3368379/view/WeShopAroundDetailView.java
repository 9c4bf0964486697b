/*
 * Shows a nearby shop's details from an inflated layout, and wires a web view, a dial listener and
 * a posted updater. The constructor only inflates. load stores the activity and shop, configures
 * the web view, attaches the phone click and posts the updater to the main looper. The static
 * getters look each child view up by id on every call, and helper classes use them to fill the
 * views.
 */
package cn.ralrotra.client3368379.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.DetailViewUpdater;
import unnamed.DialClickListener;
import unnamed.JsAlertChromeClient;
import unnamed.ShopDetail;

/**
 * A shop around the user: its texts and logo, its phone to dial, and its own page.
 */
public class WeShopAroundDetailView extends LinearLayout
{
	private BaseActivity activity;

	private ShopDetail shop;

	private Handler uiHandler = new Handler(Looper.getMainLooper());

	public WeShopAroundDetailView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		// Only inflates; the child views get their listeners and data in load, which must run
		// before the helpers read the shop or activity.
		inflate(context, R.layout.weshop_around_detail, this);
	}

	public void load(BaseActivity activity, ShopDetail shop)
	{
		this.activity = activity;
		this.shop = shop;
		// Creates the cookie sync manager before the web view is configured.
		CookieSyncManager.createInstance(activity);
		WebView web = getWebView(this);
		web.getSettings().setJavaScriptEnabled(true);
		// The web view fetches no network images while this block stays on.
		web.getSettings().setBlockNetworkImage(true);
		web.setWebViewClient(new AroundDetailWebViewClient(this));
		web.setWebChromeClient(new JsAlertChromeClient(this, null));
		web.setDownloadListener(new AroundDetailDownloadListener(this));
		// The listener receives the shop directly, so it does not depend on the field being read
		// later.
		getPhoneText(this).setOnClickListener(new DialClickListener(this, shop));
		// Posted rather than run directly, so the views are filled after load returns.
		uiHandler.post(new DetailViewUpdater(this));
	}

	public static ShopDetail getShop(WeShopAroundDetailView view)
	{
		return view.shop;
	}

	public static BaseActivity getActivity(WeShopAroundDetailView view)
	{
		return view.activity;
	}

	public static Handler getUiHandler(WeShopAroundDetailView view)
	{
		return view.uiHandler;
	}

	public static TextView getNameText(WeShopAroundDetailView view)
	{
		// Looked up by id on each call rather than cached; the same holds for the other view
		// getters.
		return (TextView) view.findViewById(R.id.around_detail_name);
	}

	public static TextView getHoursText(WeShopAroundDetailView view)
	{
		return (TextView) view.findViewById(R.id.around_detail_hours);
	}

	public static TextView getIntroductionText(WeShopAroundDetailView view)
	{
		return (TextView) view.findViewById(R.id.around_detail_intro);
	}

	public static TextView getAddressText(WeShopAroundDetailView view)
	{
		return (TextView) view.findViewById(R.id.around_detail_address);
	}

	public static TextView getPhoneText(WeShopAroundDetailView view)
	{
		return (TextView) view.findViewById(R.id.around_detail_phone);
	}

	public static TextView getRemarkText(WeShopAroundDetailView view)
	{
		return (TextView) view.findViewById(R.id.around_detail_remark);
	}

	public static TextView getDiscountText(WeShopAroundDetailView view)
	{
		return (TextView) view.findViewById(R.id.around_detail_discount);
	}

	public static ImageView getLogoImage(WeShopAroundDetailView view)
	{
		return (ImageView) view.findViewById(R.id.around_detail_logo);
	}

	public static WebView getWebView(WeShopAroundDetailView view)
	{
		return (WebView) view.findViewById(R.id.around_detail_web);
	}
}
