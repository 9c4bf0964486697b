package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.ralrotra.client3368379.R;

/**
 * Whether a network is up; when none is, the user is told so.
 */
public final class NetworkChecker
{
	private Context context;

	public NetworkChecker(Context context)
	{
		this.context = context;
	}

	public boolean check()
	{
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info != null && info.isConnected())
		{
			return true;
		}
		Toast.makeText(context, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
		return false;
	}
}
