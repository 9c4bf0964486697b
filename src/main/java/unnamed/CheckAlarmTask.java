/*
 * Runs as its own thread. It reads the last kept push id, NewLastID, fetches the pushes after it,
 * and stops quietly if StatusInfo reports failure. Each push becomes an auto-cancelling
 * notification that opens AlarmAlert with the push's fields as extras. Any exception is logged,
 * not thrown.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ralrotra.client3368379.AlarmAlert;
import cn.ralrotra.client3368379.CheckAlarmReceiver;
import cn.ralrotra.client3368379.R;

/**
 * Asks the server for the user's pushes newer than the last one kept, and raises a notification for each.
 */
public class CheckAlarmTask extends Thread
{
	private CheckAlarmReceiver receiver;

	private Context context;

	public CheckAlarmTask(CheckAlarmReceiver receiver, Context context)
	{
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run()
	{
		try
		{
			SharedPreferences settings = context.getSharedPreferences("cn.ralrotra.client3368379_preferences", Context.MODE_PRIVATE);
			String url = AppConfig.getServerUrl(context, "") + "/utility/PushList." + AppConfig.pageExtension + "?LastID=" + settings.getLong("NewLastID", 0) + AppConfig.getCommonParams(context);
			// The receiver's static counter is raised before the fetch, so it counts attempts,
			// failed ones included.
			CheckAlarmReceiver.requestCount++;
			HttpRequestResponse response = HttpClient.fetch(context, url, 0, false, false);
			if (!new ApiResult(response.getObject("StatusInfo")).success)
			{
				return;
			}
			for (HttpRequestResponse push : response.getList("Pushes"))
			{
				long id = Long.parseLong(push.getString("NewLastID"));
				Notification notification = new Notification(R.drawable.myappicon, context.getString(R.string.newpushmessage), System.currentTimeMillis());
				// Vibration and lights join the sound only when the vibrate setting is on;
				// otherwise only the default sound plays.
				notification.defaults = settings.getBoolean("vibrate", false) ? Notification.DEFAULT_ALL : Notification.DEFAULT_SOUND;
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				Intent contentIntent = new Intent(context, AlarmAlert.class);
				contentIntent.putExtra("SCID", push.getInt("SCID"));
				contentIntent.putExtra("SoftID", push.getInt("SoftID"));
				contentIntent.putExtra("NewLastID", id);
				contentIntent.putExtra("NewContent", push.getString("NewContent"));
				contentIntent.putExtra("ZhuiType", push.getInt("ZhuiType"));
				contentIntent.putExtra("ZhuiID", push.getInt("ZhuiID"));
				contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The push id cast to int serves as both the request code and the notification id,
				// so distinct pushes get separate entries, while a repeated id replaces the
				// earlier one.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) id, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.setLatestEventInfo(context, context.getString(R.string.appname), push.getString("NewContent"), pendingIntent);
				receiver.notificationManager.notify((int) id, notification);
				// Taking the max keeps NewLastID from moving backwards when pushes come out of
				// order; for example, ids 7 then 5 leave it at 7.
				settings.edit().putLong("NewLastID", Math.max(id, settings.getLong("NewLastID", 0))).commit();
			}
		}
		catch (Exception e)
		{
			ApiClient.logError("CheckNewService", "check failed", e);
		}
	}
}
