/*
 * Replaces BaseActivity's main layout content with a UserInfoHost and sets the user-info header
 * title.
 */
package cn.ralrotra.client3368379;

import android.os.Bundle;

import unnamed.UserInfoHost;

public class UserInfoActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainLayout.removeAllViews();
		mainLayout.addView(new UserInfoHost(this, this));
		setHeaderTitle(getString(R.string.user_info), null);
	}
}
