package unnamed;

import android.content.Context;
import android.util.Log;

public final class ApiClient
{
	private static long sessionStart;

	public static void log(String tag, String message)
	{
		Log.i(tag, message);
	}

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
		if (src == null || src.length() == 0 || src.startsWith("http"))
		{
			return src;
		}
		return AppConfig.getServerUrl(context, "") + src;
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
	 * Reads the app's own links ("action:<index>", "actiongroup:<id>"); any other link is left to
	 * the page, http(s) ones to load in the web view.
	 */
	public static UrlAction handleUrl(Context context, String url)
	{
		UrlAction action = new UrlAction();
		int colon = url.indexOf(':');
		String scheme = url.substring(0, Math.max(colon, 0)).toLowerCase();
		if (scheme.equals("action") || scheme.equals("actiongroup"))
		{
			action.type = scheme.equals("action") ? UrlActionType.ACTION : UrlActionType.ACTIONGROUP;
			action.value = url.substring(colon + 1);
		}
		else
		{
			action.openInWebView = scheme.equals("http") || scheme.equals("https");
		}
		return action;
	}
}
