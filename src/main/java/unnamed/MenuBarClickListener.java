package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.BaseMenuBar;

/**
 * Forwards every click on the view to menuBar.toggle().
 */
public final class MenuBarClickListener implements View.OnClickListener {

	public MenuBarClickListener(BaseMenuBar bar)
	{
		menuBar = bar;
	}
	private BaseMenuBar menuBar;
	public final void onClick(View v)
	{
		menuBar.toggle();
	}
}
