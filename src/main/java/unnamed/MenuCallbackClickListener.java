package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.BaseMenuBar;

final class MenuCallbackClickListener implements View.OnClickListener {

	MenuCallbackClickListener(MenuAdapter menuAdapter)
	{
		adapter = menuAdapter;
	}
	private MenuAdapter adapter;
	public final void onClick(View v) {
        // Does nothing without a back callback. Otherwise it runs it.
        if(BaseMenuBar.getBackCallback(adapter.menuBar)!=null)
    		BaseMenuBar.getBackCallback(adapter.menuBar).run();
	}

}
