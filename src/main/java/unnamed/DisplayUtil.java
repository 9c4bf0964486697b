package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DisplayUtil
{
	/**
	 * Whether the device is online.
	 */
	public static boolean isEnabled(Context context)
	{
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * A file-name-safe key for a URL.
	 */
	public static String hash(String text)
	{
		return Integer.toHexString(text.hashCode());
	}
}
