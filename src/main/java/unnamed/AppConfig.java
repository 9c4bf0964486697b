package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import cn.ralrotra.client3368379.R;

public final class AppConfig
{
	public static String loginString = "";

	public static String location = "";

	public static String pageExtension = "aspx";

	/**
	 * The server's base URL, without a trailing "/": the given server, else the server_url setting.
	 */
	public static String getServerUrl(Context context, String server)
	{
		return server != null && server.length() > 0 ? server : context.getString(R.string.server_url);
	}

	/**
	 * The query tail every request carries; it begins with "&".
	 */
	public static String getCommonParams(Context context)
	{
		return "&AppID=" + context.getPackageName() + "&LoginStr=" + Uri.encode(loginString) + "&Location=" + Uri.encode(location);
	}

	/**
	 * The common tail with the device's model, for registering the device.
	 */
	public static String getDeviceParams(Context context)
	{
		return getCommonParams(context) + "&Model=" + Uri.encode(Build.MODEL);
	}
}
