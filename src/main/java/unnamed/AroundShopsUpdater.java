/*
 * Applies a finished shop fetch to the screen. On success it copies the paging onto the view, then
 * either creates the AroundShopAdapter and attaches it to the list the first time or notifies the
 * existing adapter. It then applies the result's page info to the activity and clears the loading
 * flag. On failure it shows the status message instead.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopAroundView;

public final class AroundShopsUpdater implements Runnable{
	private WeShopAroundView view;
	
    public AroundShopsUpdater(WeShopAroundView weshoparoundview) {
    	view = weshoparoundview;
    }

    @Override
    public final void run() {
    	ApiClient.logDebug("AppDebug","aroundShops.size()="+WeShopAroundView.getAroundShops(view).size());
        if (WeShopAroundView.getShopResult(view).status.success) {
        	if(WeShopAroundView.getShopResult(view).paging!=null){
        	    WeShopAroundView.setPage(view, WeShopAroundView.getShopResult(view).paging.page);
        	    WeShopAroundView.setPageCount(view, WeShopAroundView.getShopResult(view).paging.pageCount);
        	}
            if (WeShopAroundView.getAdapter(view) == null) {
            	// The adapter gets the same around-shops list that the fetcher appends to, so
            	// later fetches only need a data change notice.
            	WeShopAroundView.setAdapter(view, new AroundShopAdapter(view, WeShopAroundView.getActivity(view), WeShopAroundView.getScrollListener(view), WeShopAroundView.getAroundShops(view), WeShopAroundView.getListView(view)));
                WeShopAroundView.getListView(view).setAdapter(WeShopAroundView.getAdapter(view));
            } else {
                WeShopAroundView.getAdapter(view).notifyDataSetChanged();
            }
            WeShopAroundView.getActivity(view).applyPageInfo(WeShopAroundView.getShopResult(view).pageInfo);
            WeShopAroundView.setLoading(view, false);
        } else {
        	// The loading flag stays set on this path.
        	WeShopAroundView.showError(view, WeShopAroundView.getActivity(view), WeShopAroundView.getShopResult(view).status.message);
        }
    }
}
