/*
 * Gathers the app's static helpers: logging wrappers, statistics switching, link handling,
 * dialogs, and one method per server page. Most requests go through the private fetch, which joins
 * the server base, "/", the page, "." and pageExtension, "?", the params, and the common tail from
 * AppConfig. It passes cache time 0 with the cache flag false; weshop adds the "weshop/" prefix on
 * the default server. Calls built from an ActionItem pass the item's cacheTime instead and read
 * the cache only when that value is not negative. Wrapper classes such as ActionGroup or
 * CartResult parse each returned HttpRequestResponse.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.nd.analytics.NdAnalytics;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;

public final class ApiClient
{
	/**
	 * Shared by startSession and stopSession only. A single value serves the whole process, so a
	 * second startSession overwrites the first.
	 */
	private static long sessionStart;

	public static void log(String tag, String message)
	{
		Log.i(tag, message);
	}

	/**
	 * Uses the fixed tag "ZhuiDebug" for untagged messages.
	 */
	public static void log(String message)
	{
		log("ZhuiDebug", message);
	}

	public static void logDebug(String tag, String message)
	{
		Log.d(tag, message);
	}

	public static void logInfo(String tag, String message)
	{
		Log.i(tag, message);
	}

	public static void logError(String tag, String message, Throwable error)
	{
		Log.e(tag, message, error);
	}

	/**
	 * An image source from the server as a URL: absolute sources stay, others are under the server.
	 * The size is applied by the image loader.
	 */
	public static String resolveImageUrl(Context context, String src, int width, int height)
	{
		// Null and empty sources come back unchanged. Any source beginning with "http", under
		// either scheme, is treated as absolute.
		if (src == null || src.length() == 0 || src.startsWith("http"))
		{
			return src;
		}
		// No "/" is inserted here, so a relative source needs its own leading slash: "/img/a.png"
		// becomes the server_url setting followed by "/img/a.png".
		return AppConfig.getServerUrl(context, "") + src;
	}

	/**
	 * The statistics that R.string.statisticstype names: "1" the 91 SDK, "2" this client's own.
	 */
	public static void initStatistics(Context context)
	{
		// Only type "2" needs setup here; type "1" and any other value initialize nothing.
		if (context.getString(R.string.statisticstype).equals("2"))
		{
			init(context);
		}
	}

	public static void startStatistics(Context context)
	{
		// Any statisticstype value other than "1" or "2" starts no session at all.
		if (context.getString(R.string.statisticstype).equals("1"))
		{
			NdAnalytics.onStartSession(context);
		}
		else if (context.getString(R.string.statisticstype).equals("2"))
		{
			startSession(context);
		}
	}

	public static void stopStatistics(Context context)
	{
		if (context.getString(R.string.statisticstype).equals("1"))
		{
			NdAnalytics.onStopSession(context);
		}
		else if (context.getString(R.string.statisticstype).equals("2"))
		{
			stopSession(context);
		}
	}

	public static void init(Context context)
	{
		log("Statistics", "init " + context.getPackageName());
	}

	public static void startSession(Context context)
	{
		sessionStart = System.currentTimeMillis();
	}

	public static void stopSession(Context context)
	{
		log("Statistics", "session lasted " + (System.currentTimeMillis() - sessionStart) + " ms");
	}

	/**
	 * Fetches the action group of an action (its form or list) with the given parameters.
	 */
	public static ActionGroup fetchAction(Context context, int zid, int actionId, String sourceId, String param, ActionItem item, boolean sensitive) throws Exception
	{
		// The raw param is appended after the encoded SourceID, so it must begin with "&". The
		// sensitive flag goes straight to HttpClient.fetch, and the cache is read only when the
		// item's cacheTime is at least 0.
		String url = AppConfig.getServerUrl(context, item.siteType) + "/action/ActionGroup." + AppConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zid + "&SourceID=" + Uri.encode(sourceId) + param + AppConfig.getCommonParams(context);
		return new ActionGroup(HttpClient.fetch(context, url, item.cacheTime, item.cacheTime >= 0, sensitive));
	}

	public static ModulePage loadModulePage(Context context, String siteType, String pageKey) throws Exception
	{
		return new ModulePage(fetch(context, siteType, "module/Page", "Key=" + Uri.encode(pageKey)));
	}

	/**
	 * A page of the paged list key; size 0 leaves the page size to the server.
	 */
	public static ListData loadListData(Context context, String key, String search, int page, int size, String siteType) throws Exception
	{
		return new ListData(fetch(context, siteType, "list/List", "Key=" + Uri.encode(key) + "&Search=" + Uri.encode(search) + "&Page=" + page + "&Size=" + size));
	}

	/**
	 * The first page of the coupons usable for an order; its url loads the next pages.
	 */
	public static CouponListResult getCoupons(Context context, String actionParam, int page, int size) throws Exception
	{
		// actionParam follows "?" directly as the head of the query, so it carries no leading "&".
		// The stored url omits page, size and the common tail, so loadList can reuse it for later
		// pages.
		String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/UsableCouponList." + AppConfig.pageExtension + "?" + actionParam;
		CouponListResult result = loadList(context, url, page, size);
		result.url = url;
		return result;
	}

	public static CouponListResult loadList(Context context, String url, int page, int size) throws Exception
	{
		// Page and size are added before the common tail on each call, and the cache is never
		// read.
		return new CouponListResult(HttpClient.fetch(context, url + "&Page=" + page + "&Size=" + size + AppConfig.getCommonParams(context), 0, false, false));
	}

	public static PersonDetail loadPersonDetail(Context context, String moduleId, String personId, String search, String category, int page, int sort, String from, String to, int size, Person person, boolean withProfile) throws Exception
	{
		return new PersonDetail(fetch(context, "", "person/Detail", "ModuleID=" + Uri.encode(moduleId) + "&PersonID=" + Uri.encode(personId) + "&Category=" + Uri.encode(category)));
	}

	/**
	 * The next item in turn of a shake's list key.
	 */
	public static ActionItem nextShakeItem(Context context, String key, String siteType) throws Exception
	{
		HttpRequestResponse json = fetch(context, siteType, "shake/Next", "Key=" + Uri.encode(key));
		ApiResult status = new ApiResult(json.getObject("StatusInfo"));
		// On a failed status the server's message is thrown, so callers receive an item only from
		// a successful answer.
		if (!status.success)
		{
			throw new Exception(status.message);
		}
		return new ActionItem(json.getObject("Item"));
	}

	/**
	 * The "Paging" block of an answer, or null when it has none.
	 */
	public static Paging parsePaging(HttpRequestResponse json)
	{
		// A PageCount of 0 means no paging block. For example, Page 2, PageCount 5 and Total 48
		// yield a Paging of page 2 of 5 with 48 items in all.
		if (json.getInt("PageCount") == 0)
		{
			return null;
		}
		Paging paging = new Paging();
		paging.page = json.getInt("Page");
		paging.pageCount = json.getInt("PageCount");
		paging.total = json.getInt("Total");
		return paging;
	}

	/**
	 * Reads the app's own links ("action:<index>", "actiongroup:<id>") for the page to open, and
	 * opens "actionitems:<id>", an action group that the page does not hold, itself; any other
	 * link is left to the page, http(s) ones to load in the web view.
	 */
	public static UrlAction handleUrl(Context context, String url)
	{
		UrlAction action = new UrlAction();
		int colon = url.indexOf(':');
		String scheme = url.substring(0, Math.max(colon, 0)).toLowerCase();
		if (scheme.equals("actionitems"))
		{
			ActionItem item = new ActionItem();
			item.type = ActionType.FORM;
			// For "actionitems:7" this launches form action 7, and the returned UrlAction keeps
			// its default fields. A non-numeric id makes parseInt throw.
			item.actionId = Integer.parseInt(url.substring(colon + 1));
			ActionLauncher.launch(context, item, null);
		}
		else if (scheme.equals("action") || scheme.equals("actiongroup"))
		{
			action.type = scheme.equals("action") ? UrlActionType.ACTION : UrlActionType.ACTIONGROUP;
			// For example, "action:3" yields ACTION with value "3", and "actiongroup:12" yields
			// ACTIONGROUP with value "12".
			action.value = url.substring(colon + 1);
		}
		else
		{
			action.openInWebView = scheme.equals("http") || scheme.equals("https");
		}
		return action;
	}

	public static ProgressDialog createDialog(Context context, String title, String message, boolean cancelable)
	{
		// The spinner is indeterminate; cancelable decides whether the back key can dismiss it.
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	public static void showAlert(Activity activity, String title, String message, int icon)
	{
		// The OK button has no listener, so pressing it only dismisses the alert.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.label_ok, null).show();
	}

	/**
	 * The map data (page "Places" or "Card") of an action.
	 */
	public static HttpRequestResponse fetchMap(Context context, ActionItem item, String page) throws Exception
	{
		String url = AppConfig.getServerUrl(context, item.siteType) + "/map/" + page + "." + AppConfig.pageExtension + "?ActionID=" + item.actionId + "&SourceID=" + Uri.encode(item.sourceId) + AppConfig.getCommonParams(context);
		return HttpClient.fetch(context, url, item.cacheTime, item.cacheTime >= 0, false);
	}

	/**
	 * One page of a content; NoOptimize asks for the page as written, Refresh for a fresh copy.
	 */
	public static ContentShowInfo loadContentInfo(Context context, int zid, int actionId, String url, String param, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception
	{
		String address = AppConfig.getServerUrl(context, item.siteType) + "/content/Content." + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&Url=" + Uri.encode(url) + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + Uri.encode(navId) + "&Refresh=" + refresh + "&Width=" + width + param + AppConfig.getCommonParams(context);
		// With fresh true the cache is skipped for this read, though cacheTime is still passed on.
		// The requested page also reaches ContentShowInfo.
		return new ContentShowInfo(HttpClient.fetch(context, address, item.cacheTime, !fresh && item.cacheTime >= 0, false), page);
	}

	public static ApiResult submitImage(Context context, String sourceId) throws Exception
	{
		// Only the answer's StatusInfo block is kept.
		return new ApiResult(fetch(context, "", "action/ImageSubmit", "SourceID=" + Uri.encode(sourceId)).getObject("StatusInfo"));
	}

	private static HttpRequestResponse fetch(Context context, String siteType, String page, String params) throws Exception
	{
		// params sits right after "?", so its first pair has no leading "&". With empty params the
		// query begins "?&AppID=", and the request is still formed.
		return HttpClient.fetch(context, AppConfig.getServerUrl(context, siteType) + "/" + page + "." + AppConfig.pageExtension + "?" + params + AppConfig.getCommonParams(context), 0, false, false);
	}

	private static HttpRequestResponse weshop(Context context, String page, String params) throws Exception
	{
		// Every weshop page uses the default server from the server_url setting.
		return fetch(context, "", "weshop/" + page, params);
	}

	public static ApiResponse getProduct(Context context, String actionParam) throws Exception
	{
		return new ApiResponse(weshop(context, "shop/WsProduct", actionParam), "Product");
	}

	public static CartResult getCart(Context context) throws Exception
	{
		return new CartResult(weshop(context, "order/WsShopCartList", ""));
	}

	public static CartResult updateCart(Context context, long cartId, int count) throws Exception
	{
		// The numeric ids and count need no encoding, unlike the free text in postComment or
		// saveReceiver.
		return new CartResult(weshop(context, "order/WsShopCartUpdate", "CartID=" + cartId + "&Count=" + count));
	}

	public static CartResult removeCart(Context context, long cartId) throws Exception
	{
		return new CartResult(weshop(context, "order/WsShopCartDel", "CartID=" + cartId));
	}

	public static CommentListResult getCommentList(Context context, String params, int page, int pageSize) throws Exception
	{
		return new CommentListResult(weshop(context, "shop/WsCommentList", params + "&Page=" + page + "&PageSize=" + pageSize));
	}

	public static CommentSubmitResult postComment(Context context, long shopId, String text, long replyCommentId, long replyUserId, long userId, String images, String remark) throws Exception
	{
		return new CommentSubmitResult(weshop(context, "shop/WsCommentAdd", "ShopID=" + shopId + "&Content=" + Uri.encode(text) + "&ReplyCommentID=" + replyCommentId + "&ReplyUserID=" + replyUserId + "&UserID=" + userId + "&Images=" + Uri.encode(images) + "&Remark=" + Uri.encode(remark)));
	}

	public static ApiResult deleteComment(Context context, long commentId) throws Exception
	{
		return new ApiResult(weshop(context, "shop/WsCommentDel", "CommentID=" + commentId).getObject("StatusInfo"));
	}

	public static HomePageData fetchHomePage(Context context, String actionParam, int page, int pageSize) throws Exception
	{
		// Here actionParam follows the PageSize value directly, so it must start with "&". In
		// getProduct and getShopAlbum it is instead the head of the query.
		return new HomePageData(weshop(context, "user/WsHomePage", "Page=" + page + "&PageSize=" + pageSize + actionParam));
	}

	public static ApiResponse fetchAccountInfo(Context context, long userId) throws Exception
	{
		return new ApiResponse(weshop(context, "user/WsUserInfo", "UserID=" + userId), "User");
	}

	public static OrderCartResult getOrderCart(Context context) throws Exception
	{
		return new OrderCartResult(weshop(context, "order/WsOrderCart", ""));
	}

	public static ReceiverAddress loadReceiverAddress(Context context) throws Exception
	{
		return new ReceiverAddress(weshop(context, "user/WsReceiverList", ""));
	}

	public static ReceiverAddress saveReceiver(Context context, String name, String phone, String area, String street) throws Exception
	{
		return new ReceiverAddress(weshop(context, "user/WsReceiverAdd", "Name=" + Uri.encode(name) + "&Phone=" + Uri.encode(phone) + "&Area=" + Uri.encode(area) + "&Street=" + Uri.encode(street)));
	}

	public static AroundShopResult fetchAroundShops(Context context, int categoryId, String keyword, int page, int pageSize) throws Exception
	{
		return new AroundShopResult(weshop(context, "shop/WsAroundShops", "CategoryID=" + categoryId + "&Keyword=" + Uri.encode(keyword) + "&Page=" + page + "&Size=" + pageSize));
	}

	public static ApiResponse getAroundShop(Context context, long shopId) throws Exception
	{
		return new ApiResponse(weshop(context, "shop/WsAroundShop", "ShopID=" + shopId), "Shop");
	}

	public static AlbumPicker getShopAlbum(Context context, String actionParam) throws Exception
	{
		return new AlbumPicker(weshop(context, "shop/WsShopAlbum", actionParam));
	}

	public static HttpRequestResponse getFriendDynamics(Context context) throws Exception
	{
		// The answer comes back unparsed, so the caller reads its fields itself.
		return weshop(context, "user/WsFriendDynamic", "");
	}

	public static HttpRequestResponse getMessages(Context context) throws Exception
	{
		return weshop(context, "user/WsMessageList", "");
	}

	public static ApiResult sendMessage(Context context, String text) throws Exception
	{
		return new ApiResult(weshop(context, "user/WsMessageAdd", "Content=" + Uri.encode(text)).getObject("StatusInfo"));
	}

	public static MyOrderResult getMyOrders(Context context, String actionParam, int size, int page) throws Exception
	{
		// actionParam is the head of the query, and paging is appended after it.
		return new MyOrderResult(weshop(context, "order/WsMyOrderList", actionParam + "&Page=" + page + "&PageSize=" + size));
	}

	/**
	 * The next page of the orders that the screen's own action lists.
	 */
	public static MyOrderResult fetchOrderList(BaseActivity activity, long userId, int size, int page) throws Exception
	{
		// The screen's params.id becomes the query head, for example "<id>&UserID=42". Note that
		// size comes before page, matching getMyOrders.
		return getMyOrders(activity, activity.params.id + "&UserID=" + userId, size, page);
	}

	public static OrderDetailResult getOrderDetail(Context context, String actionParam) throws Exception
	{
		return new OrderDetailResult(weshop(context, "order/WsOrderDetail", actionParam));
	}

	public static LogisticResult getLogistic(Context context, String actionParam) throws Exception
	{
		return new LogisticResult(weshop(context, "order/WsLogistic", actionParam));
	}
}
