package unnamed;

import cn.ralrotra.client3368379.view.CListFullView;

public final class ListFetchRunnable implements Runnable{

	public ListFetchRunnable(CListFullView view)
	{
		this.view = view;
	}
	final CListFullView view;

	public final void run() {
		// Set before the request. The catch below is the only place here that resets it to false.
		CListFullView.b(view, true);
		try {
			CListFullView.a(view, ApiClient.loadListData(
					CListFullView.o(view), CListFullView.q(view), "",
					CListFullView.b(view), 0, CListFullView.r(view)));
			CListFullView.c(view, false);
			// When n.a.a is false, the message in n.a.b is shown in place of the list and t is
			// skipped.
			if(!CListFullView.n(view).a.success)
			{
				final ApiResult apiResult = CListFullView.n(view).a;
				final String text = CListFullView.n(view).a.message;
				CListFullView.s(view).post(new ListSearchResultRunnable(this, apiResult, text));
				return;
			}
			
			CListFullView.t(view);
		} catch (Exception ex) {
			CListFullView.b(view, false);
			// The error is posted through s rather than shown from this thread.
			CListFullView.s(view).post(new ListErrorRunnable(this, ex));
		}
	}

}
