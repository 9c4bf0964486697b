/*
 * Load hook that starts loading the module page view when invoked.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ModulePageView;

public final class ModulePageLoadCallback implements LoadCallback
{
	public ModulePageLoadCallback(ModulePageView host) {
		super();
	    this.view = host;
	}

	@Override
	public final void load() {
		ModulePageView.startLoading(this.view);
	}
	
	private ModulePageView view;
}
