/*
 * Fetches a module page off the UI thread and routes the outcome. A failed ApiResult is posted to
 * the result handler as a PostLoadResultTask. An exception clears the loading flag, dismisses the
 * progress dialog, and posts a ModulePageErrorDialogTask through the error handler.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
	public ModulePageLoadTask(ModulePageView host) {
		super();
	    this.view = host;
	}

	@Override
	public final void run() {
	    try {
		    // The loading flag stops a second run while one is in progress; a run that finds the
		    // flag set does nothing.
		    if(ModulePageView.isLoading(this.view) != true){
		    	ModulePageView.setLoading(this.view, true);
		    	ModulePageView.setPageData(this.view, ApiClient.loadModulePage(ModulePageView.getActivity(this.view), ModulePageView.getModuleKey(this.view), ModulePageView.getPageKey(this.view)));
				if(!ModulePageView.getPageData(this.view).result.success){
					ApiResult error = ModulePageView.getPageData(this.view).result;
					ModulePageView.getResultHandler(this.view).post(new PostLoadResultTask(this, error));
				} else {
				    ModulePageView.showPage(this.view);
				    ModulePageView.getProgressDialog(this.view).dismiss();
				}
		    }
	    }
	    catch (Exception e) {
	        e.printStackTrace();
	        ModulePageView.setLoading(this.view, false);
	        ModulePageView.getProgressDialog(this.view).dismiss();
	        ModulePageView.getErrorHandler(this.view).post(new ModulePageErrorDialogTask(this, e));
	    }

	}

	final ModulePageView view;
}
