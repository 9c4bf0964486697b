/*
 * Stand-in for the app's own server, which cannot be had here: plain Java on 127.0.0.1, at the
 * port of the app's server_url setting, and its push socket one port above (push_port). Its
 * state lives in memory, seeded from seed.json beside this file; every answer is computed from
 * the request and that state. Run alone with `java standin.StandInServer [seed.json] [port]`.
 * State "Orders": one object per order: ID, LoginStr, ShopID, Lines [{ProductID, Name, Price, Count}], Remark, State ("unpaid"/"paid"/"complained"/...), Total, Coupon (its ID or 0), Complaint.
 * "Offers": coupons offered to each login (seeded from NewUserOffers), "CouponCodes" what each code gives, "CouponDraws" the codes each login used.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StandInServer implements HttpHandler
{
	public static final int PORT = 18379;

	private final JSONObject state;

	private HttpServer server;

	private ServerSocket pushServer;

	private final Random random = new Random();

	private int lastId = 5000;

	public StandInServer(String seedPath) throws Exception
	{
		state = new JSONObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
	}

	public static void main(String[] args) throws Exception
	{
		new StandInServer(args.length > 0 ? args[0] : "stubs/server/seed.json").start(args.length > 1 ? Integer.parseInt(args[1]) : PORT);
	}

	public void start(int port) throws Exception
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		pushServer = new ServerSocket(port + 1, 50, InetAddress.getByName("127.0.0.1"));
		Executors.newSingleThreadExecutor().execute(this::acceptPushes);
	}

	public JSONObject state()
	{
		return state;
	}

	public void stop()
	{
		server.stop(0);
		try
		{
			pushServer.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void handle(HttpExchange exchange)
	{
		try
		{
			String path = exchange.getRequestURI().getPath();
			byte[] body;
			if (path.startsWith("/page/"))
			{
				exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
				body = page(path.substring(6)).getBytes(StandardCharsets.UTF_8);
			}
			else if (path.endsWith(".apk"))
			{
				exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
				body = apk(path);
			}
			else if (path.startsWith("/img/"))
			{
				exchange.getResponseHeaders().set("Content-Type", "image/png");
				body = image(path);
			}
			else
			{
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
				if (path.equals("/passport/UserPswEdit.aspx"))
				{
					// The passwords come in the POST body, never in the URL.
					Map<String, String> form = query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
					query.put("OldPassWord", form.get("OldPassWord"));
					query.put("NewPassWord", form.get("NewPassWord"));
				}
				JSONObject answer = path.equals("/action/Upload.aspx") ? upload(query, exchange.getRequestBody().readAllBytes()) : answer(path, query);
				body = answer.toString().getBytes(StandardCharsets.UTF_8);
			}
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			exchange.close();
		}
	}

	private synchronized JSONObject answer(String path, Map<String, String> query) throws Exception
	{
		switch (path)
		{
		case "/app/Home.aspx":
			if (!state.getString("AppID").equals(query.get("AppID")))
			{
				return status(false, "未知的应用: " + query.get("AppID"));
			}
			return status(true, "").put("Home", state.getJSONObject("Home"));
		case "/passport/UserRegAuto.aspx":
			JSONArray users = state.getJSONArray("Users");
			JSONObject user = new JSONObject().put("LoginString", UUID.randomUUID().toString()).put("UserName", "user" + (users.length() + 1)).put("PassWord", String.valueOf(100000 + random.nextInt(900000))).put("DevName", query.get("DevName"));
			users.put(user);
			return status(true, "注册成功").put("LoginString", user.get("LoginString")).put("UserName", user.get("UserName")).put("PassWord", user.get("PassWord"));
		case "/passport/UserLogin.aspx":
			user = user("UserName", query.get("u"));
			return user == null || !user.getString("PassWord").equals(query.get("p")) ? status(false, "用户名或密码错误") : status(true, "登录成功").put("LoginString", user.get("LoginString"));
		case "/passport/UserReg.aspx":
			if (user("UserName", query.get("u")) != null)
			{
				return status(false, "用户名已存在");
			}
			user = new JSONObject().put("LoginString", UUID.randomUUID().toString()).put("UserName", query.get("u")).put("PassWord", query.get("p")).put("Mobile", query.get("Mobile"));
			state.getJSONArray("Users").put(user);
			return status(true, "注册成功").put("LoginString", user.get("LoginString")).put("UserName", user.get("UserName")).put("PassWord", user.get("PassWord"));
		case "/passport/UserPswEdit.aspx":
			return edit(query.get("LoginStr"), query.get("OldPassWord"), "PassWord", query.get("NewPassWord"));
		case "/passport/UserNameEdit.aspx":
			return user("UserName", query.get("NewUserName")) != null ? status(false, "用户名已存在") : edit(query.get("LoginStr"), query.get("PassWord"), "UserName", query.get("NewUserName"));
		case "/weshop/login/WsUserLoginSendPhoneCode.aspx":
			if (!query.getOrDefault("phone", "").matches("[0-9]+"))
			{
				return status(false, "手机号码格式不正确");
			}
			state.getJSONObject("PhoneCodes").put(query.get("phone"), String.valueOf(100000 + random.nextInt(900000)));
			return status(true, "验证码已发送");
		case "/weshop/login/WsUserLoginByPhone.aspx":
			if (!query.getOrDefault("code", "").equals(state.getJSONObject("PhoneCodes").optString(query.getOrDefault("phone", ""), null)))
			{
				return status(false, "验证码错误");
			}
			user = user("Mobile", query.get("phone"));
			if (user == null)
			{
				user = new JSONObject().put("LoginString", UUID.randomUUID().toString()).put("UserName", query.get("phone")).put("PassWord", "").put("Mobile", query.get("phone"));
				state.getJSONArray("Users").put(user);
			}
			state.getJSONObject("PhoneLogins").put(query.get("LoginStr"), user.get("UserName"));
			return status(true, "登录成功").put("UserInfo", new JSONObject().put("UserID", index(user) + 1));
		case "/weshop/login/WsUserLogout.aspx":
			return state.getJSONObject("PhoneLogins").remove(query.getOrDefault("LoginStr", "")) == null ? status(false, "未登录") : status(true, "已退出");
		case "/weshop/order/WsShopCartListSimple.aspx":
			JSONArray cart = state.getJSONObject("Carts").optJSONArray(query.get("LoginStr"));
			return status(true, "").put("Count", cart == null ? 0 : cart.length());
		case "/utility/Notice.aspx":
			JSONObject newest = new JSONObject();
			JSONArray notices = state.getJSONArray("Notices");
			for (int i = 0; i < notices.length(); i++)
			{
				if (Long.parseLong(notices.getJSONObject(i).getString("ID")) > Long.parseLong(query.get("LastID")))
				{
					newest = notices.getJSONObject(i);
				}
			}
			return status(true, "").put("Notice", newest);
		case "/utility/Update.aspx":
			JSONObject version = null;
			JSONArray versions = state.getJSONArray("Versions");
			for (int i = 0; i < versions.length(); i++)
			{
				if (versions.getJSONObject(i).getString("AppID").equals(query.get("AppID")) && (version == null || versions.getJSONObject(i).getInt("VersionCode") > version.getInt("VersionCode")))
				{
					version = versions.getJSONObject(i);
				}
			}
			return version == null ? status(false, "已是最新版本") : status(true, "").put("VersionName", version.get("VersionName")).put("ReleaseNote", version.get("ReleaseNote")).put("DownloadUrl", version.get("DownloadUrl"));
		case "/utility/PushList.aspx":
			return status(true, "").put("Pushes", pushes(query.get("LoginStr"), Long.parseLong(query.get("LastID"))));
		case "/action/ActionGroup.aspx":
			return actionGroup(query);
		case "/action/Catalog.aspx":
			JSONArray items = state.getJSONObject("Catalogs").optJSONObject(query.get("CataLogID")) == null ? null : state.getJSONObject("Catalogs").getJSONObject(query.get("CataLogID")).optJSONArray(query.get("CataValue"));
			return items == null ? status(false, "没有此分类") : status(true, "").put("Items", items);
		case "/weshop/order/WsOrderPay.aspx":
			return orderPay(query);
		case "/weshop/order/WsOrderPayCheck.aspx":
			return orderPayCheck(query);
		case "/pay/PayGet.aspx":
			return payGet(query);
		case "/map/Places.aspx":
			return found("Places", state.getJSONObject("Places").optJSONArray(query.get("ActionID")), "没有此地图");
		case "/map/Card.aspx":
			return found("Card", state.getJSONObject("Cards").optJSONObject(query.get("ActionID")), "没有此名片");
		case "/content/Content.aspx":
			return content(query);
		case "/action/ImageSubmit.aspx":
			state.getJSONArray("ImageSubmits").put(query.get("SourceID"));
			return status(true, "已提交: " + query.get("SourceID"));
		case "/weshop/shop/wsindex.aspx":
			return shopHome(query.get("ShopID"));
		case "/weshop/shop/WsProduct.aspx":
			return product(query);
		case "/weshop/shop/WsCommentList.aspx":
			return commentList(query);
		case "/weshop/shop/WsCommentAdd.aspx":
			return addComment(query);
		case "/weshop/shop/WsCommentDel.aspx":
			return deleteComment(query);
		case "/weshop/order/WsShopCartList.aspx":
		case "/weshop/order/WsShopCartUpdate.aspx":
		case "/weshop/order/WsShopCartDel.aspx":
			return cart(path, query);
		case "/weshop/shop/WsAroundShops.aspx":
			return aroundShops(query);
		case "/weshop/shop/WsAroundShop.aspx":
			return found("Shop", find(state.getJSONArray("AroundShops"), "ID", query.get("ShopID")), "没有此商家: " + query.get("ShopID"));
		case "/weshop/shop/WsShopAlbum.aspx":
			return found("Photos", state.getJSONObject("ShopAlbums").optJSONArray(String.valueOf(query.get("ShopID"))), "没有此相册: " + query.get("ShopID"));
		case "/weshop/user/WsFriendDynamic.aspx":
			return status(true, "").put("Dynamics", state.getJSONArray("FriendDynamics"));
		case "/weshop/user/WsMessageList.aspx":
		case "/weshop/user/WsMessageAdd.aspx":
			return messages(path, query);
		case "/weshop/user/WsHomePage.aspx":
		case "/weshop/user/WsUserInfo.aspx":
			return found(path.endsWith("WsHomePage.aspx") ? "HomePage" : "User", find(state.getJSONArray("Members"), "ID", query.containsKey("hpUid") ? query.get("hpUid") : query.get("UserID")), "没有此用户");
		case "/module/Page.aspx":
			JSONObject modulePage = state.getJSONObject("ModulePages").optJSONObject(query.get("Key"));
			return modulePage == null ? status(false, "没有此页面: " + query.get("Key")) : new JSONObject(modulePage.toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
		case "/list/List.aspx":
			JSONObject list = state.getJSONObject("Lists").optJSONObject(query.get("Key"));
			return list == null ? status(false, "没有此列表: " + query.get("Key")) : pageOf(list.getJSONArray("Rows"), list.getString("Kind"), query);
		case "/weshop/coupon/UsableCouponList.aspx":
			return pageOf(state.getJSONArray("UsableCoupons"), "Items", query);
		case "/person/Detail.aspx":
			return found("Profile", state.getJSONObject("Persons").optJSONObject(query.get("PersonID")), "没有此人: " + query.get("PersonID"));
		case "/shake/Next.aspx":
			JSONObject shake = state.getJSONObject("Shakes").optJSONObject(query.get("Key"));
			if (shake == null)
			{
				return status(false, "没有此摇一摇: " + query.get("Key"));
			}
			int next = shake.optInt("Next");
			shake.put("Next", (next + 1) % shake.getJSONArray("Items").length());
			return status(true, "").put("Item", shake.getJSONArray("Items").get(next));
		case "/weshop/order/WsOrderCart.aspx":
			return orderCart(query);
		case "/weshop/order/WsOrderCartYunfeiCalculator.aspx":
			return freight(query);
		case "/weshop/order/WsOrderCartSubmit.aspx":
			return submitCart(query);
		case "/weshop/order/WsOrderConfirm.aspx":
		case "/weshop/order/WsOrderSubmit.aspx":
			return buy(path, query);
		case "/weshop/order/WsMyOrderList.aspx":
			return myOrders(query);
		case "/weshop/order/WsOrderDetail.aspx":
		case "/weshop/order/WsLogistic.aspx":
		case "/weshop/order/WsOrderArgue.aspx":
			return order(path, query);
		case "/weshop/coupon/wsusercouponlist.json":
			JSONArray mine = myCoupons(query);
			return query.containsKey("ft") ? status(true, "").put("Coupons", mine) : pageOf(mine, "Coupons", Map.of("Page", query.get("CurrentPage"), "Size", query.get("PageSize")));
		case "/weshop/coupon/WsAcceptCoupon.json":
		case "/weshop/coupon/WsRejectCoupon.json":
		case "/weshop/coupon/WsDrawCoupon.json":
			return coupon(path, query);
		case "/weshop/user/WsReceiverList.aspx":
			return status(true, "").put("Receivers", userList("Receivers", query));
		case "/weshop/user/WsReceiverAdd.aspx":
			JSONObject receiver = new JSONObject().put("ID", ++lastId).put("Name", query.get("Name")).put("Phone", query.get("Phone")).put("Area", query.get("Area")).put("Street", query.get("Street")).put("CityID", state.getJSONObject("Areas").optInt(query.get("Area"), 0));
			userList("Receivers", query).put(receiver);
			return status(true, "").put("Receiver", receiver);
		default:
			return status(false, "no such page: " + path);
		}
	}

	/**
	 * The action group of ActionID. A group that echoes lists what was sent with it as its fields
	 * and keeps it; a group with "Fail" answers that failure with the group's actions.
	 */
	private JSONObject actionGroup(Map<String, String> query) throws Exception
	{
		JSONObject group = state.getJSONObject("ActionGroups").optJSONObject(query.get("ActionID"));
		if (group == null)
		{
			return status(false, "没有此功能: " + query.get("ActionID"));
		}
		if (group.has("Fail"))
		{
			JSONObject answer = status(false, group.getString("Fail"));
			answer.getJSONObject("StatusInfo").put("Actions", group.optJSONArray("Actions"));
			return answer;
		}
		JSONObject answer = new JSONObject(group.toString()).put("ID", Integer.parseInt(query.get("ActionID")));
		if (group.optBoolean("Echo"))
		{
			JSONArray fields = new JSONArray();
			for (Map.Entry<String, String> pair : query.entrySet())
			{
				if (!Arrays.asList("ActionID", "ZID", "SourceID", "AppID", "LoginStr", "Location").contains(pair.getKey()))
				{
					fields.put(new JSONObject().put("Name", pair.getKey()).put("Title", pair.getKey()).put("Value", pair.getValue()));
				}
			}
			answer.put("Fields", fields);
			state.getJSONArray("Submissions").put(new JSONObject(query));
		}
		return answer.put("StatusInfo", status(true, "").get("StatusInfo"));
	}

	private static JSONObject find(JSONArray items, String key, String value) throws Exception
	{
		for (int i = 0; i < items.length(); i++)
		{
			if (items.getJSONObject(i).get(key).toString().equals(value))
			{
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	private static void remove(JSONArray items, Object item) throws Exception
	{
		for (int i = 0; i < items.length(); i++)
		{
			if (items.get(i) == item)
			{
				items.remove(i);
			}
		}
	}

	private long memberId(Map<String, String> query) throws Exception
	{
		JSONObject member = find(state.getJSONArray("Members"), "LoginString", query.get("LoginStr"));
		return member == null ? 0 : member.getLong("ID");
	}

	private JSONObject shopHome(String shopId) throws Exception
	{
		JSONObject shop = state.getJSONObject("Shops").optJSONObject(String.valueOf(shopId));
		if (shop == null)
		{
			return status(false, "没有此店铺: " + shopId);
		}
		JSONArray products = new JSONArray();
		JSONArray all = state.getJSONArray("Products");
		for (int i = 0; i < all.length(); i++)
		{
			if (all.getJSONObject(i).get("ShopID").toString().equals(shopId))
			{
				products.put(all.get(i));
			}
		}
		return status(true, "").put("Shop", new JSONObject(shop.toString()).put("Products", products));
	}

	/**
	 * A product with its shop's comments; the user's own are deletable.
	 */
	private JSONObject product(Map<String, String> query) throws Exception
	{
		JSONObject product = find(state.getJSONArray("Products"), "ID", query.get("ProductID"));
		if (product == null)
		{
			return status(false, "没有此商品");
		}
		JSONObject answer = new JSONObject(product.toString()).put("Comments", comments(product.get("ShopID").toString(), 0, memberId(query)));
		return status(true, "").put("Product", answer);
	}

	/**
	 * The shop's comments, newest first, only the author's when author is not 0, each as the user
	 * with the given id sees it.
	 */
	private JSONArray comments(String shopId, long author, long viewer) throws Exception
	{
		JSONArray list = new JSONArray();
		JSONArray all = state.getJSONArray("Comments");
		for (int i = all.length() - 1; i >= 0; i--)
		{
			JSONObject comment = all.getJSONObject(i);
			if (comment.get("ShopID").toString().equals(shopId) && (author == 0 || comment.getLong("UserID") == author))
			{
				list.put(comment(comment, viewer));
			}
		}
		return list;
	}

	private JSONObject comment(JSONObject comment, long viewer) throws Exception
	{
		JSONObject member = find(state.getJSONArray("Members"), "ID", comment.get("UserID").toString());
		return new JSONObject(comment.toString()).put("NickName", member.getString("NickName")).put("HomepageUserID", member.getLong("ID")).put("AvatarUrl", "/img/avatar" + member.getLong("ID") + ".png").put("Deletable", member.getLong("ID") == viewer);
	}

	private JSONObject commentList(Map<String, String> query) throws Exception
	{
		long viewer = memberId(query);
		JSONArray all = comments(query.get("ShopID"), "1".equals(query.get("self")) ? viewer : 0, viewer);
		return pageOf(all, "Comments", Map.of("Page", query.get("Page"), "Size", query.get("PageSize")));
	}

	/**
	 * The shops around of a known category (all for 0) whose name or address holds the keyword,
	 * a page of them, with the categories.
	 */
	private JSONObject aroundShops(Map<String, String> query) throws Exception
	{
		String category = query.get("CategoryID");
		if (!category.equals("0") && find(state.getJSONArray("ShopCategories"), "ID", category) == null)
		{
			return status(false, "没有此分类: " + category);
		}
		JSONArray rows = new JSONArray();
		JSONArray all = state.getJSONArray("AroundShops");
		for (int i = 0; i < all.length(); i++)
		{
			JSONObject shop = all.getJSONObject(i);
			if ((category.equals("0") || shop.get("CategoryID").toString().equals(category)) && (shop.getString("Name") + shop.getString("Address")).toLowerCase().contains(query.get("Keyword").toLowerCase()))
			{
				rows.put(shop);
			}
		}
		return pageOf(rows, "Shops", query).put("Categories", state.getJSONArray("ShopCategories"));
	}

	/**
	 * The user's messages, or a new one of theirs kept.
	 */
	private JSONObject messages(String path, Map<String, String> query) throws Exception
	{
		long user = memberId(query);
		if (user == 0)
		{
			return status(false, "请先登录");
		}
		JSONArray all = state.getJSONArray("Messages");
		if (path.endsWith("WsMessageAdd.aspx"))
		{
			if (query.get("Content").trim().length() == 0)
			{
				return status(false, "留言内容不能为空");
			}
			all.put(new JSONObject().put("UserID", user).put("Content", query.get("Content")).put("Time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
			return status(true, "");
		}
		JSONArray list = new JSONArray();
		for (int i = 0; i < all.length(); i++)
		{
			if (all.getJSONObject(i).getLong("UserID") == user)
			{
				list.put(all.get(i));
			}
		}
		return status(true, "").put("Messages", list);
	}

	private JSONObject addComment(Map<String, String> query) throws Exception
	{
		long author = memberId(query);
		if (author == 0)
		{
			return status(false, "请先登录");
		}
		if (query.get("Content").trim().length() == 0)
		{
			return status(false, "评论内容不能为空");
		}
		JSONArray all = state.getJSONArray("Comments");
		long id = all.length() == 0 ? 1 : all.getJSONObject(all.length() - 1).getLong("ID") + 1;
		JSONObject comment = new JSONObject().put("ID", id).put("ShopID", Long.parseLong(query.get("ShopID"))).put("UserID", author).put("Content", query.get("Content")).put("ReplyCommentID", Long.parseLong(query.get("ReplyCommentID"))).put("Time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())).put("BadgeType", 0).put("Images", new JSONArray());
		all.put(comment);
		return status(true, "").put("Comment", comment(comment, author));
	}

	private JSONObject deleteComment(Map<String, String> query) throws Exception
	{
		JSONArray all = state.getJSONArray("Comments");
		for (int i = 0; i < all.length(); i++)
		{
			if (all.getJSONObject(i).get("ID").toString().equals(query.get("CommentID")))
			{
				if (all.getJSONObject(i).getLong("UserID") != memberId(query))
				{
					return status(false, "只能删除自己的评论");
				}
				all.remove(i);
				return status(true, "");
			}
		}
		return status(false, "没有此评论");
	}

	/**
	 * The user's cart after the change that path names: a count up to the product's stock, or a
	 * line removed.
	 */
	private JSONObject cart(String path, Map<String, String> query) throws Exception
	{
		JSONArray lines = state.getJSONObject("Carts").optJSONArray(query.get("LoginStr"));
		if (lines == null)
		{
			lines = new JSONArray();
			state.getJSONObject("Carts").put(query.get("LoginStr"), lines);
		}
		JSONObject line = find(lines, "ID", query.get("CartID"));
		if (!path.endsWith("CartList.aspx") && line == null)
		{
			return status(false, "购物车中没有此商品");
		}
		if (path.endsWith("CartDel.aspx"))
		{
			remove(lines, line);
		}
		else if (path.endsWith("CartUpdate.aspx"))
		{
			int stock = find(state.getJSONArray("Products"), "ID", line.get("ProductID").toString()).getInt("Stock");
			if (Integer.parseInt(query.get("Count")) > stock)
			{
				return status(false, "库存不足，最多可购买" + stock + "件");
			}
			line.put("Count", Integer.parseInt(query.get("Count")));
		}
		JSONArray carts = new JSONArray();
		java.math.BigDecimal total = java.math.BigDecimal.ZERO;
		for (int i = 0; i < lines.length(); i++)
		{
			JSONObject product = find(state.getJSONArray("Products"), "ID", lines.getJSONObject(i).get("ProductID").toString());
			carts.put(new JSONObject(lines.getJSONObject(i).toString()).put("Name", product.get("Name")).put("Price", product.get("Price")).put("Stock", product.get("Stock")).put("Image", product.getJSONArray("Images").getJSONObject(0).get("Url")));
			total = total.add(new java.math.BigDecimal(product.getString("Price")).multiply(new java.math.BigDecimal(lines.getJSONObject(i).getInt("Count"))));
		}
		return status(true, "").put("Carts", carts).put("Total", total.toPlainString());
	}

	/**
	 * The user's list under key (Receivers, Coupons); a new user's coupons are NewUserCoupons.
	 */
	private JSONArray userList(String key, Map<String, String> query) throws Exception
	{
		JSONObject all = state.getJSONObject(key);
		if (!all.has(query.get("LoginStr")))
		{
			JSONArray list = new JSONArray();
			JSONArray seeded = key.equals("Coupons") ? state.getJSONArray("NewUserCoupons") : key.equals("Offers") ? state.getJSONArray("NewUserOffers") : new JSONArray();
			for (int i = 0; i < seeded.length(); i++)
			{
				list.put(new JSONObject(seeded.get(i).toString()).put("ID", ++lastId));
			}
			all.put(query.get("LoginStr"), list);
		}
		return all.getJSONArray(query.get("LoginStr"));
	}

	/**
	 * The user's cart lines by shop.
	 */
	private Map<String, JSONArray> cartGroups(Map<String, String> query) throws Exception
	{
		Map<String, JSONArray> groups = new LinkedHashMap<String, JSONArray>();
		JSONArray lines = state.getJSONObject("Carts").optJSONArray(query.get("LoginStr"));
		for (int i = 0; lines != null && i < lines.length(); i++)
		{
			JSONObject product = find(state.getJSONArray("Products"), "ID", lines.getJSONObject(i).get("ProductID").toString());
			groups.computeIfAbsent(product.get("ShopID").toString(), shop -> new JSONArray()).put(new JSONObject().put("ProductID", product.get("ID")).put("Name", product.get("Name")).put("Price", product.get("Price")).put("Count", lines.getJSONObject(i).getInt("Count")));
		}
		return groups;
	}

	private static double goods(JSONArray lines) throws Exception
	{
		double sum = 0;
		for (int i = 0; i < lines.length(); i++)
		{
			sum += Double.parseDouble(lines.getJSONObject(i).getString("Price")) * lines.getJSONObject(i).getInt("Count");
		}
		return sum;
	}

	/**
	 * What the shop's promotions take off goods: type 1 takes its reward from the threshold on.
	 */
	private double discount(String shop, double goods) throws Exception
	{
		double off = 0;
		JSONArray promotions = state.getJSONObject("Promotions").optJSONArray(shop);
		for (int i = 0; promotions != null && i < promotions.length(); i++)
		{
			JSONObject promotion = promotions.getJSONObject(i);
			if (promotion.getInt("Type") == 1 && goods >= promotion.getJSONObject("Threshold").getDouble("Value"))
			{
				off += promotion.getJSONObject("Reward").getDouble("Value");
			}
		}
		return off;
	}

	/**
	 * The shop's freight to a city, -1 where it does not deliver; a shop without rules delivers free.
	 */
	private double fee(String shop, int city) throws Exception
	{
		JSONObject delivery = state.getJSONObject("Delivery").optJSONObject(shop);
		if (delivery == null)
		{
			return 0;
		}
		for (int i = 0; i < delivery.getJSONArray("Cities").length(); i++)
		{
			if (delivery.getJSONArray("Cities").getInt(i) == city)
			{
				return delivery.getDouble("Fee");
			}
		}
		return -1;
	}

	private static String money(double value)
	{
		return String.format("%.2f", value);
	}

	private JSONObject orderCart(Map<String, String> query) throws Exception
	{
		JSONArray groups = new JSONArray();
		double goods = 0, discount = 0;
		for (Map.Entry<String, JSONArray> group : cartGroups(query).entrySet())
		{
			double sum = goods(group.getValue()), off = discount(group.getKey(), sum);
			int count = 0;
			for (int i = 0; i < group.getValue().length(); i++)
			{
				count += group.getValue().getJSONObject(i).getInt("Count");
			}
			JSONArray promotions = state.getJSONObject("Promotions").optJSONArray(group.getKey());
			groups.put(new JSONObject().put("Index", Integer.parseInt(group.getKey())).put("Title", state.getJSONObject("Shops").getJSONObject(group.getKey()).get("Name")).put("Count", count).put("Goods", money(sum)).put("Discount", new JSONObject().put("Label", off > 0 ? "优惠 ¥" + money(off) : "")).put("Lines", group.getValue()).put("Promotions", promotions == null ? new JSONArray() : promotions));
			goods += sum;
			discount += off;
		}
		if (groups.length() == 0)
		{
			return status(false, "购物车为空");
		}
		return status(true, "").put("CartID", String.valueOf(Math.abs(query.get("LoginStr").hashCode()))).put("OrderIdentity", UUID.randomUUID().toString()).put("HasReceiver", userList("Receivers", query).length() > 0).put("AddressAction", state.opt("AddressAction")).put("GoodsTotal", money(goods)).put("Discount", money(discount)).put("Groups", groups).put("Coupons", userList("Coupons", query));
	}

	private JSONObject freight(Map<String, String> query) throws Exception
	{
		if (find(userList("Receivers", query), "ID", query.get("receiverId")) == null)
		{
			return status(false, "没有此收货地址");
		}
		JSONArray items = new JSONArray();
		for (String shop : cartGroups(query).keySet())
		{
			double fee = fee(shop, Integer.parseInt(query.get("cityId")));
			JSONObject served = fee < 0 ? new JSONObject().put("Code", 0).put("Message", "该店铺不配送至此地区") : new JSONObject().put("Code", 1).put("Message", "运费").put("Fee", new JSONObject().put("Amount", money(fee)));
			items.put(new JSONObject().put("Index", Integer.parseInt(shop)).put("Status", served));
		}
		return status(true, "").put("Items", items);
	}

	/**
	 * An unpaid order (paid when nothing is due), payable in PayOrders; its coupon is used up.
	 */
	private JSONObject placeOrder(Map<String, String> query, String shop, JSONArray lines, String remark, JSONObject coupon, double fee) throws Exception
	{
		double goods = goods(lines), total = Math.max(0, goods - discount(shop, goods) + fee - (coupon == null ? 0 : coupon.getDouble("Value")));
		String id = String.valueOf(++lastId);
		JSONObject order = new JSONObject().put("ID", id).put("LoginStr", query.get("LoginStr")).put("ShopID", shop).put("Lines", lines).put("Remark", remark).put("State", total > 0 ? "unpaid" : "paid").put("Total", money(total)).put("Coupon", coupon == null ? 0 : coupon.getInt("ID"));
		state.getJSONArray("Orders").put(order);
		state.getJSONObject("PayOrders").put(id, new JSONObject().put("Total", total).put("Paid", total == 0));
		remove(userList("Coupons", query), coupon);
		return order;
	}

	private JSONObject submitted(JSONArray orders) throws Exception
	{
		StringBuilder tids = new StringBuilder();
		boolean due = false;
		for (int i = 0; i < orders.length(); i++)
		{
			tids.append(i > 0 ? "," : "").append(orders.getJSONObject(i).getString("ID"));
			due |= orders.getJSONObject(i).getString("State").equals("unpaid");
		}
		return status(true, "下单成功").put("NeedPay", due).put("TIDs", tids.toString()).put("PayTypeList", "1,2,5");
	}

	/**
	 * One order per shop of the cart, with its remark (sellerComment_<shop>) and the coupons
	 * chosen (counponId_<id>) one to an order; the cart is emptied.
	 */
	private JSONObject submitCart(Map<String, String> query) throws Exception
	{
		JSONObject receiver = find(userList("Receivers", query), "ID", query.get("ReceiverId"));
		Map<String, JSONArray> groups = cartGroups(query);
		if (receiver == null || groups.isEmpty())
		{
			return status(false, receiver == null ? "请填写收货地址！" : "购物车为空");
		}
		java.util.List<JSONObject> chosen = new java.util.ArrayList<JSONObject>();
		for (String key : query.keySet())
		{
			if (key.startsWith("counponId_"))
			{
				JSONObject coupon = find(userList("Coupons", query), "ID", key.substring(10));
				if (coupon == null)
				{
					return status(false, "优惠券不可用");
				}
				chosen.add(coupon);
			}
		}
		for (String shop : groups.keySet())
		{
			if (fee(shop, receiver.getInt("CityID")) < 0)
			{
				return status(false, state.getJSONObject("Shops").getJSONObject(shop).getString("Name") + "不配送至此地区");
			}
		}
		JSONArray orders = new JSONArray();
		for (Map.Entry<String, JSONArray> group : groups.entrySet())
		{
			String remark = query.containsKey("sellerComment_" + group.getKey()) ? query.get("sellerComment_" + group.getKey()) : "";
			orders.put(placeOrder(query, group.getKey(), group.getValue(), remark, chosen.isEmpty() ? null : chosen.remove(0), fee(group.getKey(), receiver.getInt("CityID"))));
		}
		state.getJSONObject("Carts").put(query.get("LoginStr"), new JSONArray());
		return submitted(orders);
	}

	/**
	 * The buy page of SkuID x BuyCount with the coupon CouponID (coupons as negative amounts), or
	 * its order, sent to the user's first receiver.
	 */
	private JSONObject buy(String path, Map<String, String> query) throws Exception
	{
		JSONObject product = query.containsKey("SkuID") ? find(state.getJSONArray("Products"), "SkuID", query.get("SkuID")) : null;
		String couponId = query.containsKey("CouponID") ? query.get("CouponID") : "";
		JSONObject coupon = find(userList("Coupons", query), "ID", couponId);
		if (product == null || (coupon == null && couponId.length() > 0))
		{
			return status(false, product == null ? "没有此商品" : "优惠券不可用");
		}
		String shop = product.get("ShopID").toString();
		JSONArray lines = new JSONArray().put(new JSONObject().put("ProductID", product.get("ID")).put("Name", product.get("Name")).put("Price", product.get("Price")).put("Count", Integer.parseInt(query.get("BuyCount"))));
		if (path.endsWith("WsOrderSubmit.aspx"))
		{
			JSONArray receivers = userList("Receivers", query);
			double fee = receivers.length() == 0 ? -1 : fee(shop, receivers.getJSONObject(0).getInt("CityID"));
			return fee < 0 ? status(false, receivers.length() == 0 ? "请填写收货地址！" : "该店铺不配送至此地区") : submitted(new JSONArray().put(placeOrder(query, shop, lines, "", coupon, fee)));
		}
		double goods = goods(lines), off = discount(shop, goods);
		JSONArray options = new JSONArray();
		JSONArray coupons = userList("Coupons", query);
		for (int i = 0; i < coupons.length(); i++)
		{
			options.put(new JSONObject().put("Value", coupons.getJSONObject(i).get("ID").toString()).put("Label", coupons.getJSONObject(i).get("Title")).put("Amount", "-" + coupons.getJSONObject(i).get("Value")));
		}
		JSONObject selected = coupon == null ? new JSONObject() : new JSONObject().put("Value", couponId).put("Amount", "-" + coupon.get("Value"));
		JSONArray promotions = state.getJSONObject("Promotions").optJSONArray(shop);
		JSONArray amounts = new JSONArray().put(new JSONObject().put("Label", "商品金额").put("Amount", money(goods))).put(new JSONObject().put("Label", "优惠").put("Amount", money(-off)));
		return status(true, "").put("Param", "SkuID=" + query.get("SkuID") + "&BuyCount=" + query.get("BuyCount")).put("Items", promotions == null ? new JSONArray() : promotions).put("Amounts", amounts).put("Total", money(goods - off)).put("Coupons", new JSONObject().put("Options", options).put("Selected", selected));
	}

	private static JSONObject action(int type, String title, String param) throws Exception
	{
		return new JSONObject().put("Type", type).put("Title", title).put("ActionParam", param);
	}

	private JSONArray lines(JSONObject order) throws Exception
	{
		JSONArray lines = new JSONArray();
		for (int i = 0; i < order.getJSONArray("Lines").length(); i++)
		{
			JSONObject line = order.getJSONArray("Lines").getJSONObject(i);
			JSONObject product = find(state.getJSONArray("Products"), "ID", line.get("ProductID").toString());
			lines.put(new JSONObject().put("Title", line.get("Name") + " x" + line.get("Count")).put("Price", new JSONObject().put("Amount", line.get("Price"))).put("ItemID", line.get("ProductID")).put("OrderID", order.get("ID")).put("ImageUrl", product.getJSONArray("Images").getJSONObject(0).get("Url")).put("Action", action(341, line.getString("Name"), "ProductID=" + line.get("ProductID"))));
		}
		return lines;
	}

	/**
	 * The login's orders in the state that "state" names (all for another digit), 20 a page.
	 */
	private JSONObject myOrders(Map<String, String> query) throws Exception
	{
		String wanted = state.getJSONObject("OrderStates").optString(query.getOrDefault("state", ""), null);
		JSONArray orders = new JSONArray();
		for (int i = 0; i < state.getJSONArray("Orders").length(); i++)
		{
			JSONObject order = state.getJSONArray("Orders").getJSONObject(i);
			if (order.getString("LoginStr").equals(query.get("LoginStr")) && (wanted == null || wanted.equals(order.getString("State"))))
			{
				String id = order.getString("ID");
				JSONObject first = order.getString("State").equals("unpaid") ? action(400, "付款", "TID=" + id) : action(372, "物流", "OID=" + id);
				orders.put(new JSONObject().put("Title", state.getJSONObject("Shops").getJSONObject(order.getString("ShopID")).get("Name")).put("Subtitle", "¥" + order.get("Total")).put("State", new JSONObject().put("Label", state.getJSONObject("OrderStateLabels").get(order.getString("State")))).put("Items", lines(order)).put("Actions", new JSONArray().put(first).put(action(373, "投诉", ""))));
			}
		}
		int page = Integer.parseInt(query.get("Page"));
		return page > 1 && (page - 1) * 20 >= orders.length() ? status(false, "没有更多订单") : pageOf(orders, "Orders", Map.of("Page", query.get("Page"), "Size", query.get("PageSize")));
	}

	/**
	 * An order of the login (OID): its detail, its logistics (Tab 0 shipping, 1 record) or a complaint about it (msg).
	 */
	private JSONObject order(String path, Map<String, String> query) throws Exception
	{
		JSONObject order = find(state.getJSONArray("Orders"), "ID", query.get("OID"));
		if (order == null || !order.getString("LoginStr").equals(query.get("LoginStr")))
		{
			return status(false, "没有此订单");
		}
		String id = order.getString("ID"), label = state.getJSONObject("OrderStateLabels").getString(order.getString("State"));
		if (path.endsWith("WsOrderArgue.aspx"))
		{
			if (query.getOrDefault("msg", "").trim().isEmpty())
			{
				return status(false, "请填写投诉内容");
			}
			order.put("State", "complained").put("Complaint", query.get("msg"));
			return status(true, "投诉已提交");
		}
		if (path.endsWith("WsLogistic.aspx"))
		{
			boolean record = "1".equals(query.get("Tab"));
			JSONArray lines = record ? lines(order) : new JSONArray().put(new JSONObject().put("Title", "已下单")).put(new JSONObject().put("Title", label));
			if (record && order.has("Complaint"))
			{
				lines.put(new JSONObject().put("Title", "投诉：" + order.get("Complaint")));
			}
			JSONArray tabs = new JSONArray().put(action(372, "物流跟踪", "OID=" + id + "&Tab=0").put("Selected", !record)).put(action(372, "订单记录", "OID=" + id + "&Tab=1").put("Selected", record));
			return status(true, "").put("Tabs", tabs).put("Lines", lines);
		}
		JSONArray actions = new JSONArray().put(action(372, "物流", "OID=" + id)).put(action(373, "投诉", "OID=" + id));
		if (order.getString("State").equals("unpaid"))
		{
			actions.put(action(400, "付款", "TID=" + id));
		}
		return status(true, "").put("Title", state.getJSONObject("Shops").getJSONObject(order.getString("ShopID")).get("Name") + " #" + id).put("State", label).put("Lines", lines(order)).put("Actions", actions);
	}

	/**
	 * The login's offered coupons (Kind: the offer's ID) and then its own.
	 */
	private JSONArray myCoupons(Map<String, String> query) throws Exception
	{
		JSONArray list = new JSONArray();
		for (String key : new String[] { "Offers", "Coupons" })
		{
			JSONArray coupons = userList(key, query);
			for (int i = 0; i < coupons.length(); i++)
			{
				JSONObject coupon = coupons.getJSONObject(i);
				list.put(new JSONObject().put("Type", 1).put("Kind", key.equals("Offers") ? coupon.getInt("ID") : 0).put("Title", coupon.get("Title")).put("Price", new JSONObject().put("Amount", coupon.get("Value"))).put("Amount", coupon.get("Value")).put("Unit", "元"));
			}
		}
		return list;
	}

	/**
	 * Accepts or rejects the offer logId, or draws the coupon of code key, once per login.
	 */
	private JSONObject coupon(String path, Map<String, String> query) throws Exception
	{
		JSONArray offers = userList("Offers", query);
		JSONObject coupon = path.endsWith("WsDrawCoupon.json") ? state.getJSONObject("CouponCodes").optJSONObject(query.getOrDefault("key", "")) : find(offers, "ID", query.get("logId"));
		if (coupon == null)
		{
			return status(false, path.endsWith("WsDrawCoupon.json") ? "优惠码无效" : "没有此优惠券");
		}
		if (path.endsWith("WsDrawCoupon.json"))
		{
			JSONArray draws = state.getJSONObject("CouponDraws").optJSONArray(query.get("LoginStr"));
			if (draws != null && draws.toString().contains(JSONObject.quote(query.get("key"))))
			{
				return status(false, "此优惠码已领取");
			}
			state.getJSONObject("CouponDraws").put(query.get("LoginStr"), (draws == null ? new JSONArray() : draws).put(query.get("key")));
		}
		remove(offers, coupon);
		if (!path.endsWith("WsRejectCoupon.json"))
		{
			userList("Coupons", query).put(new JSONObject().put("ID", ++lastId).put("Title", coupon.get("Title")).put("Value", coupon.get("Value")));
		}
		return status(true, "").put("Coupon", coupon);
	}

	/**
	 * The pushes to a login newer than lastId.
	 */
	private synchronized JSONArray pushes(String login, long lastId) throws Exception
	{
		JSONArray found = new JSONArray();
		JSONArray pushes = state.getJSONArray("Pushes");
		for (int i = 0; i < pushes.length(); i++)
		{
			if (pushes.getJSONObject(i).getString("LoginStr").equals(login) && pushes.getJSONObject(i).getLong("NewLastID") > lastId)
			{
				found.put(pushes.getJSONObject(i));
			}
		}
		return found;
	}

	private void acceptPushes()
	{
		while (!pushServer.isClosed())
		{
			try
			{
				Socket socket = pushServer.accept();
				Executors.newSingleThreadExecutor().execute(() -> pushSession(socket));
			}
			catch (Exception e)
			{
				return;
			}
		}
	}

	/**
	 * The push socket: the client's line is its login string and its TSID (a new one is given if
	 * empty); the answer is the TSID, then each push of that login that the TSID has not had, one
	 * JSON line each, as they come.
	 */
	private void pushSession(Socket socket)
	{
		try (Socket s = socket)
		{
			String[] hello = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine().split("\t", -1);
			String tsid = hello.length > 1 && hello[1].length() > 0 ? hello[1] : UUID.randomUUID().toString();
			OutputStream out = s.getOutputStream();
			out.write((tsid + "\n").getBytes(StandardCharsets.UTF_8));
			while (!pushServer.isClosed())
			{
				JSONArray unsent;
				synchronized (this)
				{
					unsent = pushes(hello[0], state.getJSONObject("PushSent").optLong(tsid));
					for (int i = 0; i < unsent.length(); i++)
					{
						state.getJSONObject("PushSent").put(tsid, Math.max(unsent.getJSONObject(i).getLong("NewLastID"), state.getJSONObject("PushSent").optLong(tsid)));
					}
				}
				for (int i = 0; i < unsent.length(); i++)
				{
					out.write((unsent.getJSONObject(i).toString() + "\n").getBytes(StandardCharsets.UTF_8));
				}
				out.flush();
				Thread.sleep(100);
			}
		}
		catch (Exception e)
		{
			return;
		}
	}

	/**
	 * One page of the content of ActionID; without NoOptimize its images fit the asked width.
	 */
	private JSONObject content(Map<String, String> query) throws Exception
	{
		JSONObject content = state.getJSONObject("Contents").optJSONObject(query.get("ActionID"));
		if (content == null)
		{
			return status(false, "没有此内容: " + query.get("ActionID"));
		}
		JSONArray pages = content.getJSONArray("Pages");
		int page = Integer.parseInt(query.get("Page"));
		if (page < 1 || page > pages.length())
		{
			return status(false, "没有第" + page + "页");
		}
		String text = pages.getString(page - 1);
		if ("0".equals(query.get("NoOptimize")))
		{
			text = text.replace("<img ", "<img width=\"" + query.get("Width") + "\" ");
		}
		return status(true, "").put("Title", content.getString("Title")).put("Url", content.optString("Url")).put("Share", content.optJSONObject("Share")).put("Content", text).put("PageCount", pages.length());
	}

	/**
	 * The first user whose key holds value, or null.
	 */
	private JSONObject user(String key, String value) throws Exception
	{
		JSONArray users = state.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++)
		{
			if (users.getJSONObject(i).optString(key).equals(value))
			{
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	private int index(JSONObject user) throws Exception
	{
		JSONArray users = state.getJSONArray("Users");
		for (int i = 0;; i++)
		{
			if (users.get(i) == user)
			{
				return i;
			}
		}
	}

	/**
	 * Sets key of the user that loginString names, once its password matches.
	 */
	private JSONObject edit(String loginString, String password, String key, String value) throws Exception
	{
		JSONObject user = user("LoginString", loginString);
		if (user == null || !user.getString("PassWord").equals(password))
		{
			return status(false, "密码错误");
		}
		user.put(key, value);
		return status(true, "修改成功");
	}

	/**
	 * A web page: its name as the heading, then the home's actions and groups as the app's links.
	 */
	private synchronized String page(String name) throws Exception
	{
		StringBuilder html = new StringBuilder("<html><body><h1>" + name + "</h1>");
		JSONArray actions = state.getJSONObject("Home").getJSONArray("Actions");
		for (int i = 0; i < actions.length(); i++)
		{
			html.append("<p><a href=\"action:" + i + "\">" + actions.getJSONObject(i).getString("Title") + "</a></p>");
		}
		JSONArray groups = state.getJSONObject("Home").getJSONArray("Groups");
		for (int i = 0; i < groups.length(); i++)
		{
			html.append("<p><a href=\"actiongroup:" + groups.getJSONObject(i).getInt("ID") + "\">" + groups.getJSONObject(i).getString("Title") + "</a></p>");
		}
		return html.append("</body></html>").toString();
	}

	/**
	 * The orders that TID and TIDs name, or null when one of them is unknown.
	 */
	private JSONArray payOrders(Map<String, String> query) throws Exception
	{
		JSONArray orders = new JSONArray();
		for (String id : (query.get("TID") + "," + query.get("TIDs")).split(","))
		{
			if (id.length() > 0 && !id.equals("0") && !id.equals("null"))
			{
				JSONObject order = state.getJSONObject("PayOrders").optJSONObject(id);
				if (order == null)
				{
					return null;
				}
				orders.put(order.put("TID", id));
			}
		}
		return orders.length() > 0 ? orders : null;
	}

	/**
	 * The pay data of unpaid orders for the pay type: the payer's order string (1), a trade number
	 * (2), the pay page (3, 4) or the plug-in's "|" fields with the trade number third (5).
	 */
	private JSONObject orderPay(Map<String, String> query) throws Exception
	{
		JSONArray orders = payOrders(query);
		if (orders == null)
		{
			return status(false, "没有此订单");
		}
		StringBuilder ids = new StringBuilder();
		double total = 0;
		for (int i = 0; i < orders.length(); i++)
		{
			if (orders.getJSONObject(i).optBoolean("Paid"))
			{
				return status(false, "订单已支付");
			}
			ids.append(i > 0 ? "," : "").append(orders.getJSONObject(i).getString("TID"));
			total += orders.getJSONObject(i).getDouble("Total");
		}
		return payData(query.get("PayType"), "T" + ids, String.format("%.2f", total));
	}

	private JSONObject payData(String type, String tradeNo, String total) throws Exception
	{
		String data;
		switch (type)
		{
		case "1":
			data = "out_trade_no=\"" + tradeNo + "\"&total_fee=\"" + total + "\"";
			break;
		case "3":
		case "4":
			data = "http://127.0.0.1:" + server.getAddress().getPort() + "/page/pay" + type + "-" + tradeNo;
			break;
		case "5":
			data = "UMS|" + total + "|" + tradeNo;
			break;
		default:
			data = tradeNo;
		}
		return status(true, "").put("PayData", data).put("OrderID", tradeNo);
	}

	private JSONObject orderPayCheck(Map<String, String> query) throws Exception
	{
		JSONArray orders = payOrders(query);
		if (orders == null)
		{
			return status(false, "没有此订单");
		}
		boolean paid = true;
		for (int i = 0; i < orders.length(); i++)
		{
			paid &= orders.getJSONObject(i).optBoolean("Paid");
		}
		return status(true, "").put("Paid", paid);
	}

	/**
	 * The pay data of a module's pay item (by ActionID); an item it does not hold fails.
	 */
	private JSONObject payGet(Map<String, String> query) throws Exception
	{
		JSONObject item = state.getJSONObject("PayItems").optJSONObject(query.get("ActionID"));
		if (item == null)
		{
			return status(false, "没有此缴费项目");
		}
		return payData(query.get("PayType"), "P" + query.get("ActionID") + "-" + query.get("SourceID"), item.getString("Total"));
	}

	/**
	 * A small installable-looking file: a zip holding the path it was asked for.
	 */
	private static byte[] apk(String path) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out);
		zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
		zip.write(new byte[8192]);
		zip.write(path.getBytes(StandardCharsets.UTF_8));
		zip.close();
		return out.toByteArray();
	}

	/**
	 * Page "Page" of rows, "Size" a page (20 when not given), under key, with its paging.
	 */
	private static JSONObject pageOf(JSONArray rows, String key, Map<String, String> query) throws Exception
	{
		int size = Integer.parseInt(query.getOrDefault("Size", "0")) > 0 ? Integer.parseInt(query.get("Size")) : 20;
		int page = Math.max(1, Integer.parseInt(query.getOrDefault("Page", "1")));
		JSONArray slice = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(rows.length(), page * size); i++)
		{
			slice.put(rows.get(i));
		}
		JSONObject paging = new JSONObject().put("Page", page).put("PageCount", Math.max(1, (rows.length() + size - 1) / size)).put("Total", rows.length());
		return status(true, "").put(key, slice).put("Paging", paging);
	}

	private synchronized JSONObject upload(Map<String, String> query, byte[] data) throws Exception
	{
		JSONArray uploads = state.getJSONArray("Uploads");
		String id = "F" + (uploads.length() + 1);
		uploads.put(new JSONObject().put("FileID", id).put("Name", query.get("Name")).put("Size", data.length));
		return status(true, "").put("FileID", id);
	}

	private static JSONObject found(String key, Object value, String missing) throws Exception
	{
		return value == null ? status(false, missing) : status(true, "").put(key, value);
	}

	private static JSONObject status(boolean success, String message) throws Exception
	{
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
	}

	private static Map<String, String> query(String raw) throws Exception
	{
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
			{
				map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return map;
	}

	/**
	 * A solid 64x64 PNG whose colour follows the image's name, so that each icon tells apart.
	 */
	private static byte[] image(String path) throws Exception
	{
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
		for (int x = 0; x < 64; x++)
		{
			for (int y = 0; y < 64; y++)
			{
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
