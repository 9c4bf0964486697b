/*
 * Reacts to scrolling of the around-shops list. When the scroll state is above zero it hides the
 * search cursor and restores the hint and icon if the box is empty. When the last row comes into
 * view, it starts the fetcher for the next page on a new thread. lastFirstVisible keeps one bottom
 * position from firing twice, and the page count and loading flag stop fetches past the last page
 * or while one is running.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollListener {
	private WeShopAroundView view;
	
    public AroundScrollListener(WeShopAroundView weshoparoundview) {
        view = weshoparoundview;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
             ApiClient.logDebug("AppDebug","listener.getScrollState()"+WeShopAroundView.getScrollListener(view).getScrollState());
            // Only a positive scroll state touches the search box; a state of zero leaves it as it
            // is.
            if (WeShopAroundView.getScrollListener(view).getScrollState() > 0) {
               WeShopAroundView.getSearchBox(view).setCursorVisible(false);
               if (WeShopAroundView.getSearchBox(view).getText().toString().equals("")) {
            	   WeShopAroundView.getSearchBox(view).setHint(R.string.around_search_hint);
            	   WeShopAroundView.getSearchIcon(view).setVisibility(View.VISIBLE);
               }
            }
            // load the next page once the end of the list is reached
            if (visibleItemCount < totalItemCount && (firstVisibleItem + visibleItemCount) == totalItemCount && firstVisibleItem != WeShopAroundView.getLastFirstVisible(view)) {
            	// Example: 25 rows, 5 visible and first visible 20 give 20 + 5 == 25, so the
            	// bottom is reached; storing 20 makes later events at 20 do nothing. The check
            	// visible < total skips lists that fit on one screen.
            	WeShopAroundView.setLastFirstVisible(view, firstVisibleItem);
            	// The position is stored before this check, so a bottom reached while loading or
            	// on the last page is not tried again until the first visible row changes.
            	if (WeShopAroundView.getPage(view) < WeShopAroundView.getPageCount(view) && !WeShopAroundView.isLoading(view)) {
            		WeShopAroundView.setFirstLoad(view, false);
            		// The page advances before the thread starts because the fetcher reads the
            		// current page.
            		WeShopAroundView.advancePage(view);
                    new Thread(WeShopAroundView.getFetcher(view)).start();
                }
            }
       

    }
}
