/*
 * Shows a push message as a dialog when the user taps the notification that BootReceiver posts,
 * rebuilding the message from the same six intent extras that receiver writes. The Open button
 * hands the rebuilt message to AlarmOpenListener and Close goes to AlarmDismissListener, while
 * onResume and onPause bracket an analytics session chosen by the statisticstype string resource.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.ZhuiNoticeInfo;

public class AlarmAlert extends Activity{
	/** Called when the activity is first created.*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
	    
		// The keys read here must match the ones BootReceiver puts into the bundle; a missing int
		// or long key reads as 0 and a missing string as null.
		ZhuiNoticeInfo newInfo = new ZhuiNoticeInfo();
		Bundle extras=  this.getIntent().getExtras();
		newInfo.scId=extras.getInt("SCID");
		newInfo.softId=extras.getInt("SoftID");
		newInfo.newLastId=extras.getLong("NewLastID");
		newInfo.newContent=extras.getString("NewContent");
		newInfo.zhuiType=extras.getInt("ZhuiType");
		newInfo.zhuiId=extras.getInt("ZhuiID");
		ApiClient.log("ZhuiDebug","Alam:PushType:"+0+":PushID0");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(AlarmAlert.this);  
        builder.setIcon(R.drawable.myappicon);  
        builder.setTitle(R.string.newpushtitle);  
        builder.setMessage(newInfo.newContent);  
        builder.setPositiveButton(R.string.open,new AlarmOpenListener(this,newInfo));  
        builder.setNegativeButton(R.string.close, new AlarmDismissListener(this));  
        builder.show();  
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Only "1" or "2" start a session and any other value records nothing; onPause makes the
		// same test, so starts and stops pair up.
		if(getString(R.string.statisticstype).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if(getString(R.string.statisticstype).equals("2"))
		{
			ApiClient.startSession(this);
		}

	}
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.statisticstype).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if(getString(R.string.statisticstype).equals("2"))
		{
			ApiClient.stopSession(this);
		}

	}
}
