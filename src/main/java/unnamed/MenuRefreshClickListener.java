/*
 * Toggles the menu bar and then reloads the current screen. The activity must be a BaseActivity or
 * the cast fails.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.BaseActivity;

final class MenuRefreshClickListener implements View.OnClickListener
{
	private MenuAdapter adapter;

	MenuRefreshClickListener(MenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		this.adapter.menuBar.toggle();
		((BaseActivity) this.adapter.activity).reload();
	}
}
