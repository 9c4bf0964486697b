/*
 * Refresh hook that ends the module page view's refresh state without fetching anything.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ModulePageView;

public final class ModulePageRefreshCallback implements RefreshCallback {
	public ModulePageRefreshCallback(ModulePageView host) {
		this.view = host;
	}

	@Override
	public final void refresh() {
		ModulePageView.finishRefresh(this.view);
	}
	
	private ModulePageView view;

}
