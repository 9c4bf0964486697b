package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.main;

final class MenuHomeClickListener implements View.OnClickListener {

	MenuHomeClickListener(MenuAdapter menuAdapter)
	{
		adapter = menuAdapter;
	}
	private MenuAdapter adapter;
	/**
	 * Toggles the menu bar first, then returns to main. CLEAR_TOP together with SINGLE_TOP reuses an
	 * existing main instance rather than creating a new one.
	 */
	public final void onClick(View v) {
		adapter.menuBar.toggle();
		Intent intent = new Intent(adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}

}
