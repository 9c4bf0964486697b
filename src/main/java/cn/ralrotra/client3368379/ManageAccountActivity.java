/*
 * Keeps the base screen's header and menu but clears the content and shows the account management
 * view. listView is never assigned here.
 */
package cn.ralrotra.client3368379;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

public class ManageAccountActivity extends BaseActivity
{
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainLayout.removeAllViews();
		mainLayout.addView(new ManageAccountView(this, this));
	}
}
