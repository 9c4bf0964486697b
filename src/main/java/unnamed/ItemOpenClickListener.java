/*
 * On click, passes one action item with the adapter's context and a null last argument to
 * ActionLauncher.launch.
 */
package unnamed;

import android.view.View;

final class ItemOpenClickListener implements View.OnClickListener
{
	private HomeItemAdapter adapter;

	private ActionItem item;

	ItemOpenClickListener(HomeItemAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(this.adapter.context, this.item, null);
	}
}
