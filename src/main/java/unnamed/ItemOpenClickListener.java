package unnamed;

import android.view.View;

final class ItemOpenClickListener implements View.OnClickListener
{
	private ItemAdapter2 adapter;

	private ActionItem item;

	ItemOpenClickListener(ItemAdapter2 adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(this.adapter.context, this.item, null);
	}
}
