package unnamed;

import android.content.Context;
import android.util.Log;

public final class ApiClient
{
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
}
