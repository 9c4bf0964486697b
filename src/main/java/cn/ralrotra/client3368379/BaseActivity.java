/*
 * Sets up one shared screen layout from the intent. onCreate inflates the header, overlay, tab bar
 * and menu bar. It then adds at most one content view, testing the intent's extras and the item's
 * type in a fixed order. When the inner item asks for tabs, selectItem moves the indicator and
 * rebuilds the content for the chosen tab; animated moves are handed to ProgressUpdateTask. Pages
 * hook into the lifecycle by registering result listeners, bundle savers and refresh callbacks,
 * which onActivityResult, onSaveInstanceState and onRestart call in turn. reload runs the single
 * load callback.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.component.LayoutRelative;
import cn.ralrotra.client3368379.view.ActionView;
import cn.ralrotra.client3368379.view.BaseMenuBar;
import cn.ralrotra.client3368379.view.ContentShowView;
import cn.ralrotra.client3368379.view.InnerWebView;
import cn.ralrotra.client3368379.view.MListView;
import cn.ralrotra.client3368379.view.ModulePageView;
import cn.ralrotra.client3368379.view.WeShopAroundDetailView;
import cn.ralrotra.client3368379.view.WeShopCartView;
import cn.ralrotra.client3368379.view.WeShopCommentListView;
import cn.ralrotra.client3368379.view.WeShopDetailPageView;
import cn.ralrotra.client3368379.view.WeShopOrderCartView;
import cn.ralrotra.client3368379.view.WeShopOrderSubmitView;
import cn.ralrotra.client3368379.view.WeShopReceiverView;
import cn.ralrotra.client3368379.view.WeShopPersonalCenterView;
import cn.ralrotra.client3368379.view.WeShopShopHomeView;
import cn.ralrotra.client3368379.view.WeShopMyOrderView;
import cn.ralrotra.client3368379.view.WeShopOrderDetailPage;
import cn.ralrotra.client3368379.view.WeShopLogisticView;
import unnamed.ActionGroup;
import unnamed.ActionInnerItem;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionType;
import unnamed.ActivityButtonClickListener;
import unnamed.ActivityItemClickListener;
import unnamed.ActivityResultListener;
import unnamed.ContentTouchListener;
import unnamed.ActivityTouchListener;
import unnamed.ApiClient;
import unnamed.BundleSaver;
import unnamed.CartResult;
import unnamed.ContentShowInfo;
import unnamed.ContentShowMenuUpdater;
import unnamed.CouponListResult;
import unnamed.DisplayUtil;
import unnamed.HideOnClickListener;
import unnamed.HideViewRunnable;
import unnamed.HomePageData;
import unnamed.ImageSetter;
import unnamed.LoadCallback;
import unnamed.OrderSubmitResult;
import unnamed.MyOrderResult;
import unnamed.OrderDetailResult;
import unnamed.LogisticResult;
import unnamed.UserInfo;
import unnamed.ActionParams;
import unnamed.LoadDataTask;
import unnamed.ModulePage;
import unnamed.Paging;
import unnamed.PersonDetail;
import unnamed.ProgressUpdateTask;
import unnamed.RefreshCallback;
import unnamed.ShopDetail;
import unnamed.ShopHome;
import unnamed.TitledContentLayout;

/**
 * The generic screen: a header, the screen that the intent's extras name, the group's other items
 * as tabs, and the menu bar.
 */
public class BaseActivity extends Activity
{
	/**
	 * Host of the screen's content. Every branch of onCreate and selectItem adds its page here,
	 * and subclasses clear it to put their own view in.
	 */
	public LayoutRelative mainLayout;

	public TextView titleText;

	public View overlay;

	public ImageSetter imageLoader;

	/**
	 * Read from MyApplication when this object is created, so it holds the user object the
	 * application had then. A later reassignment of the static field is not seen here.
	 */
	public UserInfo userInfo = MyApplication.userInfo;

	/**
	 * Its id comes from the "ActionParam" extra in onCreate and is passed on to the order list
	 * view.
	 */
	public ActionParams params = new ActionParams();

	/**
	 * The placeholder drawable, turned into a bitmap once in onCreate.
	 */
	public Bitmap defaultImage;

	/**
	 * Display width in pixels. The tab indicator gets an equal share of it per tab.
	 */
	public int screenWidth;

	/**
	 * The bundle onCreate received, which the platform passes as null on a first launch.
	 */
	public Bundle savedState;

	private BaseMenuBar menuBar;

	/**
	 * From the "InnerItem" extra. Its group's items are the tabs, and selectItem reads them, so it
	 * has to be non-null before any tab is selected.
	 */
	private ActionInnerItem innerItem;

	private View tabIndicator;

	/**
	 * Index of the tab the indicator sits under. It starts at 0, so the first move is measured
	 * from the first tab.
	 */
	private int selectedTab;

	/**
	 * While true, selectItem ignores every call. Only setAnimating changes it.
	 */
	private boolean animating;

	private ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();

	/**
	 * Called in registration order when state is saved.
	 */
	private ArrayList<BundleSaver> bundleSavers = new ArrayList<BundleSaver>();

	private ArrayList<RefreshCallback> refreshCallbacks = new ArrayList<RefreshCallback>();

	/**
	 * A single callback: setLoadCallback replaces any earlier one.
	 */
	private LoadCallback loadCallback;

	/**
	 * When set, it fills the options menu and supplies the view that showContent reloads.
	 */
	public ContentShowMenuUpdater contentMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered with the application, so exitApp can finish it along with the others.
		MyApplication.instance.addActivity(this);
		ApiClient.initStatistics(this);
		savedState = savedInstanceState;
		setContentView(R.layout.base);
		titleText = (TextView) findViewById(R.id.header_title);
		mainLayout = (LayoutRelative) findViewById(R.id.main_layout);
		overlay = findViewById(R.id.overlay);
		tabIndicator = findViewById(R.id.tab_indicator);
		imageLoader = new ImageSetter(this);
		defaultImage = DisplayUtil.toBitmap(DisplayUtil.fromDrawable(getResources().getDrawable(R.drawable.placeholder)));
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		mainLayout.setOnDispatchTouchEvent(new ActivityTouchListener(this));
		mainLayout.setOnTouchListener(new ContentTouchListener(this));
		// The overlay can be dismissed by a tap, and a hide is also scheduled 3000 ms after
		// creation.
		overlay.setOnClickListener(new HideOnClickListener(this));
		new Handler().postDelayed(new HideViewRunnable(this), 3000);
		menuBar = new BaseMenuBar(this);
		((ViewGroup) findViewById(R.id.menu_host)).addView(menuBar);
		Intent intent = getIntent();
		// item may be null. The type-based branches below test for it, while the extra-based
		// branches pass it on as it is.
		ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (ActionInnerItem) intent.getSerializableExtra("InnerItem");
		params.id = intent.getStringExtra("ActionParam");
		// Each tab gets a weight-1 share of the row, and the indicator is the screen width divided
		// by the tab count. For example, 720 px over 3 tabs gives a 240 px indicator.
		if (innerItem != null && innerItem.showTabs)
		{
			LinearLayout tabs = (LinearLayout) findViewById(R.id.tabs);
			for (int i = 0; i < innerItem.group.items.size(); i++)
			{
				Button tab = new Button(this);
				tab.setText(innerItem.group.items.get(i).title);
				// The listener is built with the tab's index i, the same index selectItem uses to
				// pick the group item.
				tab.setOnClickListener(new ActivityButtonClickListener(this, i));
				tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
			tabIndicator.getLayoutParams().width = screenWidth / innerItem.group.items.size();
			findViewById(R.id.tab_bar).setVisibility(View.VISIBLE);
		}
		// The chain is order-sensitive: the first matching extra or item type wins. An intent
		// carrying both "ShopHomeIndex" and "ModulePage" shows only the shop home. With nothing
		// matching and no item, the content stays empty.
		if (intent.hasExtra("ApiFormShowList"))
		{
			ActionView view = new ActionView(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, item, (ActionGroup) intent.getSerializableExtra("ApiFormShowList"), intent.getIntExtra("ShareType", 0));
		}
		else if (intent.hasExtra("ShopHomeIndex"))
		{
			WeShopShopHomeView view = new WeShopShopHomeView(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, item, (ShopHome) intent.getSerializableExtra("ShopHomeIndex"));
		}
		else if (intent.hasExtra("AroundShopDetail"))
		{
			WeShopAroundDetailView view = new WeShopAroundDetailView(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.load(this, (ShopDetail) intent.getSerializableExtra("AroundShopDetail"));
		}
		else if (intent.hasExtra("ShopCartListInfo"))
		{
			WeShopCartView view = new WeShopCartView(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.load(this, (CartResult) intent.getSerializableExtra("ShopCartListInfo"));
		}
		else if (intent.hasExtra("HomePage"))
		{
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.init(this, item, (HomePageData) intent.getSerializableExtra("HomePage"));
		}
		else if (item != null && (item.type == ActionType.PRODUCT || item.type == ActionType.COMMENT_LIST || item.type == ActionType.ORDER_CART))
		{
			showShopView(item, mainLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		}
		else if (intent.hasExtra("ModulePage"))
		{
			ModulePageView view = new ModulePageView(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, item, (ModulePage) intent.getSerializableExtra("ModulePage"));
		}
		else if (intent.hasExtra("useCouponList"))
		{
			MListView view = new MListView(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.load(this, item, (CouponListResult) intent.getSerializableExtra("useCouponList"));
		}
		else if (intent.hasExtra("WsOrderInfo"))
		{
			WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.load(this, (OrderSubmitResult) intent.getSerializableExtra("WsOrderInfo"));
		}
		else if (intent.hasExtra("Order"))
		{
			WeShopMyOrderView view = new WeShopMyOrderView(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// The order list also gets the "hintStr" extra and the id taken from "ActionParam".
			view.load(this, (MyOrderResult) intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"), params.id);
		}
		else if (intent.hasExtra("OrderDetailInfo"))
		{
			WeShopOrderDetailPage view = new WeShopOrderDetailPage(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.load(this, (OrderDetailResult) intent.getSerializableExtra("OrderDetailInfo"));
		}
		else if (intent.hasExtra("LogisticInfo"))
		{
			WeShopLogisticView view = new WeShopLogisticView(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.load(this, (LogisticResult) intent.getSerializableExtra("LogisticInfo"));
		}
		else if (item != null && (item.type == ActionType.RECEIVERS || item.type == ActionType.RECEIVER_FORM))
		{
			WeShopReceiverView view = new WeShopReceiverView(this);
			mainLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.load(this, item);
		}
		else if (item != null && item.type == ActionType.BUY_RESULT)
		{
			TextView text = new TextView(this);
			// A missing "buyok" extra counts as false and shows the not-paid text.
			text.setText(intent.getBooleanExtra("buyok", false) ? R.string.buy_ok : R.string.buy_not_paid);
			mainLayout.addView(text);
		}
		else if (item != null)
		{
			// Any other item goes to ActionLauncher. A null result adds nothing.
			View page = ActionLauncher.buildView(this, item);
			if (page != null)
			{
				mainLayout.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			}
		}
	}

	/**
	 * Shows tab index: the indicator moves there, and the tab's item opens inside the screen; a tap
	 * on its title opens it again.
	 */
	public void selectItem(int index, boolean animate)
	{
		// A call during a slide is dropped entirely: neither the indicator nor the content
		// changes.
		if (animating)
		{
			return;
		}
		// Signed pixel shift from the current tab. With 240 px tabs, going from tab 0 to tab 2
		// gives +480, and going back gives -480.
		int distance = (index - selectedTab) * tabIndicator.getLayoutParams().width;
		selectedTab = index;
		// Animated moves pass the total length and a 20 px step whose sign gives the direction,
		// e.g. {480, 20}. Otherwise the indicator jumps at once, and a distance of 0 leaves it
		// where it is.
		if (animate && distance != 0)
		{
			new ProgressUpdateTask(this).execute(new Integer[] { Math.abs(distance), distance > 0 ? 20 : -20 });
		}
		else
		{
			animateStep(this, distance);
		}
		// The content is rebuilt even when the same tab is chosen again. The old views are removed
		// and a fresh titled frame receives the launched item.
		ActionItem item = innerItem.group.items.get(index);
		mainLayout.removeAllViews();
		TitledContentLayout frame = new TitledContentLayout(this, this);
		frame.titleView.setText(item.title);
		frame.titleView.setOnClickListener(new ActivityItemClickListener(this, index));
		mainLayout.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ActionLauncher.launch(this, item, "", (LayoutRelative) frame.contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * A product's detail page, a shop's comment list or the order cart, built from the item alone.
	 */
	public void showShopView(ActionItem item, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		// Any type that is neither PRODUCT nor ORDER_CART gets the comment list, so a type other
		// than the three onCreate routes here would also show comments.
		if (item.type == ActionType.PRODUCT)
		{
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			container.addView(view, params);
			view.load(this, item);
		}
		else if (item.type == ActionType.ORDER_CART)
		{
			WeShopOrderCartView view = new WeShopOrderCartView(this);
			container.addView(view, params);
			// The order cart loads without the item.
			view.load(this);
		}
		else
		{
			WeShopCommentListView view = new WeShopCommentListView(this);
			container.addView(view, params);
			view.load(this, item);
		}
	}

	/**
	 * Gives code outside the class write access to the private flag that gates selectItem.
	 */
	public static void setAnimating(BaseActivity activity, boolean value)
	{
		activity.animating = value;
	}

	/**
	 * Adds delta to the current translation rather than setting it, so steps add up. Twelve steps
	 * of +20 move the indicator 240 px.
	 */
	public static void animateStep(BaseActivity activity, int delta)
	{
		activity.tabIndicator.setTranslationX(activity.tabIndicator.getTranslationX() + delta);
	}

	/**
	 * A null title leaves the header unchanged. A subtitle is appended after " - ", so "Shop" and
	 * "2/5" give "Shop - 2/5".
	 */
	public void setHeaderTitle(String title, String subtitle)
	{
		if (title != null)
		{
			titleText.setText(subtitle != null ? title + " - " + subtitle : title);
		}
	}

	/**
	 * Shows the content page's loaded info again, without fetching it.
	 */
	public void showContent(ContentShowInfo info)
	{
		// Null info does nothing. Otherwise contentMenu must already be set, because its view
		// feeds LoadDataTask. Calling run() directly executes the task on the calling thread.
		if (info != null)
		{
			setHeaderTitle(info.title, null);
			new LoadDataTask(contentMenu.view).run();
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Once the updater has filled the menu, returning true lets it show. Without an updater
		// the default handling decides.
		if (contentMenu != null)
		{
			contentMenu.updateMenu(menu);
			return true;
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * The header shows which page of how many a paged screen is on.
	 */
	public void applyPageInfo(Paging info)
	{
		// The title comes from the intent's original item, not the current tab. A null info or a
		// missing item leaves the header as it is.
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (info != null && item != null)
		{
			setHeaderTitle(item.title, info.page + "/" + info.pageCount);
		}
	}

	public void applyDetail(PersonDetail detail)
	{
		// Null detail is ignored. The profile name is shown with no subtitle.
		if (detail != null)
		{
			setHeaderTitle(detail.profile.name, null);
		}
	}

	public void hideOverlay()
	{
		overlay.setVisibility(View.GONE);
	}

	/**
	 * A touch on the page closes the open menu bar.
	 */
	public void onContentTouched()
	{
		if (BaseMenuBar.isOpen(menuBar))
		{
			menuBar.toggle();
		}
	}

	public void setMenuActions(ArrayList<ActionItem> actions)
	{
		menuBar.setActions(actions);
	}

	/**
	 * Listeners, savers and callbacks are only ever added, never removed, so they stay for the
	 * activity's lifetime.
	 */
	public void addActivityResultListener(ActivityResultListener listener)
	{
		resultListeners.add(listener);
	}

	public void addBundleSaver(BundleSaver saver)
	{
		bundleSavers.add(saver);
	}

	public void addRefreshCallback(RefreshCallback callback)
	{
		refreshCallbacks.add(callback);
	}

	public void setLoadCallback(LoadCallback callback)
	{
		loadCallback = callback;
	}

	/**
	 * onActivityResult calls this for result code 2. With no callback set, nothing happens.
	 */
	public void reload()
	{
		if (loadCallback != null)
		{
			loadCallback.load();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The menu key toggles the custom menu bar and is reported as handled. Other keys get the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU)
		{
			menuBar.toggle();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The loop runs over a copy, so a listener that registers another during its callback does
		// not break the iteration.
		for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners))
		{
			listener.onActivityResult(requestCode, resultCode, data);
		}
		// Only request code 60234 drives the activity itself, and only after every listener has
		// already seen the result.
		if (requestCode != 60234)
		{
			return;
		}
		// Code 1 finishes this screen. Code 6 also finishes it, after setting result 2 for the
		// screen that started it. Code 2 reloads in place. Codes 7 and 8 start main with
		// CLEAR_TOP: 7 adds SINGLE_TOP, and 8 adds the RELOAD extra. Other codes are ignored.
		switch (resultCode)
		{
		case 1:
			finish();
			break;
		case 2:
			reload();
			break;
		case 6:
			setResult(2);
			finish();
			break;
		case 7:
		case 8:
			Intent intent = new Intent(this, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if (resultCode == 7)
			{
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			}
			else
			{
				intent.putExtra("RELOAD", true);
			}
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Every saver writes into the same bundle. If two savers use the same key, the later one's
		// value is the one kept.
		for (BundleSaver saver : bundleSavers)
		{
			saver.save(outState);
		}
	}

	/**
	 * Back on this screen, the page shows again what it holds.
	 */
	@Override
	protected void onRestart()
	{
		super.onRestart();
		for (RefreshCallback callback : refreshCallbacks)
		{
			callback.refresh();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Set on each resume, so the static field follows the screen most recently brought to the
		// front.
		MyApplication.currentContext = this;
		// Statistics start here and stop in onPause, pairing each resume with a pause.
		ApiClient.startStatistics(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		ApiClient.stopStatistics(this);
	}
}
