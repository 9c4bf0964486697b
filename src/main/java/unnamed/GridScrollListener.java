/*
 * Pages the grid forward while scrolling. When the last item comes into view, more pages remain
 * and no load is running, it records the position, advances the page, shows the dialog and fetches
 * on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3368379.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {

	public GridScrollListener(CListGridImgTxtView view)
	{
		this.view = view;
	}
	private CListGridImgTxtView view;
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public final void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		// Example: with 20 items, 8 visible and the first visible at 12, 12 + 8 = 20 triggers the
		// check. A list that fits on screen never triggers it.
		if(visibleItemCount < totalItemCount
				&& (firstVisibleItem+visibleItemCount == totalItemCount)
				&& firstVisibleItem != CListGridImgTxtView.getLastPosition(this.view))
		{
			if(CListGridImgTxtView.getPage(this.view)<CListGridImgTxtView.getPageCount(this.view)&&
					!CListGridImgTxtView.isLoading(this.view))
			{
				// The position is recorded only when a fetch starts. Repeated scroll callbacks at
				// that same spot are then ignored.
				CListGridImgTxtView.setLastPosition(this.view, firstVisibleItem);
				CListGridImgTxtView.setFresh(this.view, false);
		    	CListGridImgTxtView.nextPage(this.view);
		    	CListGridImgTxtView.getDialog(this.view).show();
				
				new Thread(CListGridImgTxtView.getFetchRunnable(this.view)).start();
			}

		}
	}
}
