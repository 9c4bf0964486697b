/*
 * Fetches one page of nearby shops for the current category and keyword, and the listeners here
 * run the view's fetcher on a new thread. It sets the loading flag, asks
 * ApiClient.fetchAroundShops for up to 10 shops on the view's current page and stores the result
 * on the view. It then queues the shops to be appended to the shared list on the UI thread and
 * calls postUpdate. Any exception instead rolls the page back and clears the loading flag.
 */
package unnamed;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.view.WeShopAroundView;

public final class AroundShopsFetcher implements Runnable {
	private WeShopAroundView view;
	
    public AroundShopsFetcher(WeShopAroundView weshoparoundview) {
        view = weshoparoundview;
    }

    @Override
    public final void run() {
        // Set before the request so the scroll listener does not start a second fetch. On a
        // successful status AroundShopsUpdater clears it; on a failed status without an exception,
        // this code leaves it set.
        WeShopAroundView.setLoading(view, true);
        try {
            // The page size is fixed at 10, and category id 0 is sent when no category is chosen.
            if (WeShopAroundView.getCategory(view) != null) {
            	BaseActivity activity = WeShopAroundView.getActivity(view);
            	String params = WeShopAroundView.getActionItem(view).actionParam;
            	WeShopAroundView.setShopResult(view, ApiClient.fetchAroundShops(activity, WeShopAroundView.getCategory(view).id, WeShopAroundView.getKeyword(view), WeShopAroundView.getPage(view), 10));
            } else {
            	BaseActivity activity = WeShopAroundView.getActivity(view);
            	String params = WeShopAroundView.getActionItem(view).actionParam;
            	WeShopAroundView.setShopResult(view, ApiClient.fetchAroundShops(activity, 0, WeShopAroundView.getKeyword(view), WeShopAroundView.getPage(view), 10));
            }
            if (WeShopAroundView.getShopResult(view).status.success) {
            	// Paging is optional, as in the updater.
            	if (WeShopAroundView.getShopResult(view).paging != null) {
            	    WeShopAroundView.setPage(view, WeShopAroundView.getShopResult(view).paging.page);
            	    WeShopAroundView.setPageCount(view, WeShopAroundView.getShopResult(view).paging.pageCount);
            	}
                // Results are appended, never replaced, on the UI thread that draws the list.
                // Callers that start a new search must clear the list first.
                final AroundShopResult result = WeShopAroundView.getShopResult(view);
                // The result is captured in a local, so the UI task appends this result even if a
                // later fetch replaces the view's stored result first.
                WeShopAroundView.getActivity(view).runOnUiThread(new Runnable() {
                    public void run() {
                        if (result != null && result.shops.size() > 0) {
                            for (int i = 0; i < result.shops.size(); i++) {
                                WeShopAroundView.getAroundShops(view).add(result.shops.get(i));
                            }
                        }
                    }
                });
            }
            // On a background thread the append above is only queued, so postUpdate can run before
            // it completes.
            WeShopAroundView.postUpdate(view);
        } catch (Exception exception) {
            exception.printStackTrace();
            // A failed fetch gives its page back, so reaching the end of the list fetches it again.
            WeShopAroundView.getActivity(view).runOnUiThread(new Runnable() {
                public void run() {
                    // Example: a failed fetch for page 3 sets the page back to 2, and page 1 is
                    // never lowered to 0. The value -1 matches no row position, so the next bottom
                    // reach passes the scroll listener's check.
                    if (WeShopAroundView.getPage(view) > 1) {
                        WeShopAroundView.setPage(view, WeShopAroundView.getPage(view) - 1);
                    }
                    WeShopAroundView.setLastFirstVisible(view, -1);
                    WeShopAroundView.setLoading(view, false);
                    // The adapter stays null until a first successful update creates it.
                    if (WeShopAroundView.getAdapter(view) != null) {
                        WeShopAroundView.getAdapter(view).notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
