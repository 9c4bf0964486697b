/*
 * Displays the loaded module page in one of two ways: as server-supplied HTML in the web view, or
 * as native content drawn by the page renderer. Whichever container is not used is hidden. Both
 * paths end the refresh state at the end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.ModulePageView;

public final class ModulePageDataUpdater implements Runnable {
	public ModulePageDataUpdater(ModulePageView host) {
		super();
	    this.view = host;
	}
	
	@Override
	public final void run() {
	    if (!ModulePageView.getPageData(this.view).html.equals("")) {
	        ModulePageView.getContentLayout(this.view).setVisibility(View.GONE);
	        ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
	        // The server URL is the base, so relative links and images in the HTML resolve against
	        // it. This path leaves the loading flag set; ModulePageWebViewClient clears it in
	        // onPageFinished when it serves this web view.
	        ModulePageView.getWebView(this.view).loadDataWithBaseURL(AppConfig.getServerUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getPageData(this.view).html,
	                "text/html", "utf-8", "");
	    } else {
	        ModulePageView.getWebView(this.view).setVisibility(View.GONE);
	        ModulePageView.getContentLayout(this.view).setVisibility(View.VISIBLE);
	        // A color of 0 leaves the layout's background as it is, so fully transparent black
	        // cannot be applied this way.
	        if (ModulePageView.getPageData(this.view).backgroundColor != 0) {
	            ModulePageView.getContentLayout(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).backgroundColor);
	        }

	        if( (ModulePageView.getPageData(this.view).backgroundImageUrl != null) && (!ModulePageView.getPageData(this.view).backgroundImageUrl.equals("")))
	        {
	            // The background image is fetched asynchronously, so it may arrive after rendering
	            // has finished.
	            new ImageFetchTask(ModulePageView.getActivity(this.view), ModulePageView.getContentLayout(this.view), ModulePageView.getPageData(this.view).backgroundImageUrl ).execute();
	        }
	        ModulePageView.getRenderer(this.view).render(ModulePageView.getPageData(this.view), ModulePageView.getActivity(this.view));
	        ModulePageView.setLoading(this.view, false);
	    }
	    ModulePageView.finishRefresh(this.view);
	}
	
	private ModulePageView view;

}
