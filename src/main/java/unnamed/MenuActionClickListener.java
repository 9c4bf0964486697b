/*
 * Toggles the menu bar, then launches this row's action in the menu's activity, with null as the
 * third argument.
 */
package unnamed;

import android.view.View;

final class MenuActionClickListener implements View.OnClickListener
{
	private MenuAdapter adapter;

	private ActionItem item;

	MenuActionClickListener(MenuAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		this.adapter.menuBar.toggle();
		ActionLauncher.launch(this.adapter.activity, this.item, null);
	}
}
