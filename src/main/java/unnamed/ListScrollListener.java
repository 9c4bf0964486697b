/*
 * Starts the next page fetch when the list is scrolled to its end. It shows the footer and runs
 * the fetch on a new thread, but only while pages remain and no load is running.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.CListFullView;

public final class ListScrollListener implements ScrollListener {

	public ListScrollListener(CListFullView view)
	{
		this.view = view;
	}
	private CListFullView view;
	public final void onScroll(final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		if(visibleItemCount < totalItemCount
				&& (firstVisibleItem+visibleItemCount == totalItemCount)
				&& firstVisibleItem != CListFullView.getLastPosition(view))
		{
			// Recorded before the page and loading checks. A bottom reached during a load is
			// therefore not retried until the first visible position changes.
			CListFullView.setLastPosition(view, firstVisibleItem);
			if(CListFullView.getPage(view)<CListFullView.getPageCount(view)&&
					!CListFullView.isLoading(view))
			{
					CListFullView.setFresh(view, false);
					CListFullView.nextPage(view);
		    		CListFullView.getFooter(view).setVisibility(View.VISIBLE);
				new Thread(CListFullView.getFetchRunnable(view)).start();
			}

		}
	}

}
