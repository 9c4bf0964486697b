/*
 * Runs a background thread that connects to the push server, sends a login line, stores the TSID
 * the server returns, and then turns each later line into a broadcast. The host comes from the
 * server_url resource and the port from push_port. The thread ends when the server closes the
 * stream or when any step throws, and the exception is logged. onDestroy closes the socket and
 * then broadcasts the destroy action to this package.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import cn.ralrotra.client3368379.R;
import unnamed.ApiClient;

/**
 * Socket push: keeps a line connection to the push server and broadcasts each notice it sends as
 * the push action. The first line out is the login string and the kept TSID, the first line in
 * the TSID to keep, then one JSON notice a line.
 */
public class TuisongService extends Service implements Runnable
{
	private Socket socket;

	private Thread thread;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// The null check stops repeated start commands from opening a second connection.
		// START_STICKY asks the system to recreate the service if it is killed.
		if (thread == null)
		{
			thread = new Thread(this);
			thread.start();
		}
		return START_STICKY;
	}

	public void run()
	{
		try
		{
			SharedPreferences settings = getSharedPreferences("cn.ralrotra.client3368379_preferences", MODE_PRIVATE);
			socket = new Socket(Uri.parse(getString(R.string.server_url)).getHost(), Integer.parseInt(getString(R.string.push_port)));
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			OutputStream out = socket.getOutputStream();
			// Sends the login string and the stored TSID, separated by a tab and ended by a
			// newline; each is empty when nothing has been saved yet.
			out.write((getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "") + "\t" + settings.getString("TSID", "") + "\n").getBytes("UTF-8"));
			out.flush();
			// The first reply line replaces the saved TSID and haveSend is set to true; commit
			// writes synchronously on this worker thread.
			settings.edit().putString("TSID", in.readLine()).putBoolean("haveSend", true).commit();
			for (String line = in.readLine(); line != null; line = in.readLine())
			{
				// Each line has to be a JSON object with all six fields. A missing field throws,
				// which ends the loop and the connection.
				JSONObject push = new JSONObject(line);
				Intent intent = new Intent("android.cn.zhui.push" + getString(R.string.packagesuffix));
				// setPackage limits the broadcast to receivers in this app.
				intent.setPackage(getPackageName());
				intent.putExtra("SCID", push.getInt("SCID"));
				intent.putExtra("SoftID", push.getInt("SoftID"));
				intent.putExtra("NewLastID", push.getLong("NewLastID"));
				intent.putExtra("NewContent", push.getString("NewContent"));
				intent.putExtra("ZhuiType", push.getInt("ZhuiType"));
				intent.putExtra("ZhuiID", push.getInt("ZhuiID"));
				sendBroadcast(intent);
			}
		}
		catch (Exception e)
		{
			ApiClient.logError("TuisongService", "push connection ended", e);
		}
	}

	@Override
	public void onDestroy()
	{
		try
		{
			// socket is still null if run never got as far as creating it.
			if (socket != null)
			{
				socket.close();
			}
		}
		catch (Exception e)
		{
			ApiClient.logError("TuisongService", "close failed", e);
		}
		sendBroadcast(new Intent("cn.ralrotra.push.destroy").setPackage(getPackageName()));
		super.onDestroy();
	}
}
