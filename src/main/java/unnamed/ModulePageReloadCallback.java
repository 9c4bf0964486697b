/*
 * Load hook used for reloading; it makes the same startLoading call on the module page view as the
 * plain load hook.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ModulePageView;

public final class ModulePageReloadCallback implements LoadCallback
{
	public ModulePageReloadCallback(ModulePageView host) {
		super();
	    this.view = host;
	}

	@Override
	public final void load() {
	    ModulePageView.startLoading(this.view);
	}
	
	private ModulePageView view;
}
