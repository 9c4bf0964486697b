/*
 * Replaces the base layout with a ChangeUsernameView given this activity; the Handler, built along
 * with the activity on its creating thread, is reachable through the static getHandler.
 */
package cn.ralrotra.client3368379;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

public class ChangeUsernameActivity extends BaseActivity {
	
	private Handler handler = new Handler();

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout.removeAllViews();
		mainLayout.addView(new ChangeUsernameView(this,this));
	}
}
