/*
 * Stand-in for the app's own server, which cannot be had here: plain Java on 127.0.0.1, at the
 * port of the app's server_url setting. Its state lives in memory, seeded from seed.json beside
 * this file; every answer is computed from the request and that state. Run alone with
 * `java standin.StandInServer [seed.json] [port]`.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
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

	private final Random random = new Random();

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
	}

	public JSONObject state()
	{
		return state;
	}

	public void stop()
	{
		server.stop(0);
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
			else if (path.startsWith("/img/"))
			{
				exchange.getResponseHeaders().set("Content-Type", "image/png");
				body = image(path);
			}
			else
			{
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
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
		case "/action/ActionGroup.aspx":
			return actionGroup(query);
		case "/action/Catalog.aspx":
			JSONArray items = state.getJSONObject("Catalogs").optJSONObject(query.get("CataLogID")) == null ? null : state.getJSONObject("Catalogs").getJSONObject(query.get("CataLogID")).optJSONArray(query.get("CataValue"));
			return items == null ? status(false, "没有此分类") : status(true, "").put("Items", items);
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
		case "/weshop/user/WsHomePage.aspx":
		case "/weshop/user/WsUserInfo.aspx":
			JSONObject member = find(state.getJSONArray("Members"), "ID", query.containsKey("hpUid") ? query.get("hpUid") : query.get("UserID"));
			return member == null ? status(false, "没有此用户") : status(true, "").put(path.endsWith("WsHomePage.aspx") ? "HomePage" : "User", member);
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
		int size = Integer.parseInt(query.get("PageSize"));
		int page = Integer.parseInt(query.get("Page"));
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++)
		{
			list.put(all.get(i));
		}
		JSONObject paging = new JSONObject().put("Page", page).put("PageCount", Math.max(1, (all.length() + size - 1) / size)).put("Total", all.length());
		return status(true, "").put("Paging", paging).put("Comments", list);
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
			for (int i = 0; i < lines.length(); i++)
			{
				if (lines.get(i) == line)
				{
					lines.remove(i);
				}
			}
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

	private synchronized JSONObject upload(Map<String, String> query, byte[] data) throws Exception
	{
		JSONArray uploads = state.getJSONArray("Uploads");
		String id = "F" + (uploads.length() + 1);
		uploads.put(new JSONObject().put("FileID", id).put("Name", query.get("Name")).put("Size", data.length));
		return status(true, "").put("FileID", id);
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
