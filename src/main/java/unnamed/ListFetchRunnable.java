/*
 * Fetches one page of list data, sets the loading flag and stores the result on the view. A failed
 * status posts a ListSearchResultRunnable, and success calls showData. Any exception clears the
 * loading flag and posts a ListErrorRunnable through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3368379.view.CListFullView;

public final class ListFetchRunnable implements Runnable{

	public ListFetchRunnable(CListFullView view)
	{
		this.view = view;
	}
	final CListFullView view;

	public final void run() {
		CListFullView.setLoading(view, true);
		try {
			CListFullView.setData(view, ApiClient.loadListData(
					CListFullView.getActivity(view), CListFullView.getActionParam(view), "",
					CListFullView.getPage(view), 0, CListFullView.getSiteType(view)));
			CListFullView.setFailed(view, false);
			// When the status fails, its message is shown in place of the list and showData is
			// skipped.
			if(!CListFullView.getData(view).status.success)
			{
				final ApiResult apiResult = CListFullView.getData(view).status;
				final String text = CListFullView.getData(view).status.message;
				CListFullView.getHandler(view).post(new ListSearchResultRunnable(this, apiResult, text));
				return;
			}
			
			CListFullView.showData(view);
		} catch (Exception ex) {
			// Clearing the flag lets ListScrollListener start another fetch, since it skips loads
			// while isLoading is true.
			CListFullView.setLoading(view, false);
			CListFullView.getHandler(view).post(new ListErrorRunnable(this, ex));
		}
	}

}
