/*
 * Lets the base screen build everything, then replaces its content with the login view. The
 * Handler made with the activity is exposed through getHandler.
 */
package cn.ralrotra.client3368379;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

public class LoginActivity extends BaseActivity
{
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainLayout.removeAllViews();
		mainLayout.addView(new LoginView(this, this));
	}
}
