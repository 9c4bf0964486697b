/*
 * Launches a home item's action on click. Only type 260 gets its own handling: it launches from
 * the activity with "1" or "0", chosen by the app state's enabled flag, and only when
 * DisplayUtil.isEnabled holds. Otherwise the click does nothing. Type 250 and every other type
 * launch with the adapter's context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.main;

final class HomeActionClickListener implements View.OnClickListener {
	private HomeItemAdapter adapter;
	private ActionItem item;

	HomeActionClickListener(HomeItemAdapter adapter, ActionItem item ) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if ((this.item.type == 250) || (this.item.type == 260))
			if (this.item.type == 260) {
				if (DisplayUtil.isEnabled(this.adapter.context))
					if (main.getAppState(this.adapter.activity).enabled)
						ActionLauncher.launch(this.adapter.activity, this.item, "1", null, null);
					else
						ActionLauncher.launch(this.adapter.activity, this.item, "0", null, null);
			} else
				ActionLauncher.launch(this.adapter.context, this.item, null);
		else
			ActionLauncher.launch(this.adapter.context, this.item, null);
	}
}
