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
		case "/module/Page.aspx":
			JSONObject modulePage = state.getJSONObject("ModulePages").optJSONObject(query.get("Key"));
			return modulePage == null ? status(false, "没有此页面: " + query.get("Key")) : new JSONObject(modulePage.toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
		case "/list/List.aspx":
			JSONObject list = state.getJSONObject("Lists").optJSONObject(query.get("Key"));
			return list == null ? status(false, "没有此列表: " + query.get("Key")) : pageOf(list.getJSONArray("Rows"), list.getString("Kind"), query);
		case "/weshop/coupon/UsableCouponList.aspx":
			return pageOf(state.getJSONArray("UsableCoupons"), "Items", query);
		case "/person/Detail.aspx":
			JSONObject person = state.getJSONObject("Persons").optJSONObject(query.get("PersonID"));
			return person == null ? status(false, "没有此人: " + query.get("PersonID")) : status(true, "").put("Profile", person);
		case "/shake/Next.aspx":
			JSONObject shake = state.getJSONObject("Shakes").optJSONObject(query.get("Key"));
			if (shake == null)
			{
				return status(false, "没有此摇一摇: " + query.get("Key"));
			}
			int next = shake.optInt("Next");
			shake.put("Next", (next + 1) % shake.getJSONArray("Items").length());
			return status(true, "").put("Item", shake.getJSONArray("Items").get(next));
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
