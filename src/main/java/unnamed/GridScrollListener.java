package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3368379.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {

	public GridScrollListener(CListGridImgTxtView view2)
	{
		view = view2;
	}
	private CListGridImgTxtView view;
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public final void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		// Same end-of-list test as ListScrollListener, but the position is recorded only when a
		// load actually starts, so a blocked load is checked again on the next scroll.
		if(visibleItemCount < totalItemCount
				&& (firstVisibleItem+visibleItemCount == totalItemCount)
				&& firstVisibleItem != CListGridImgTxtView.a(this.view))
		{
			if(CListGridImgTxtView.b(this.view)<CListGridImgTxtView.c(this.view)&&
					!CListGridImgTxtView.d(this.view))
			{
				CListGridImgTxtView.a(this.view, firstVisibleItem);
				CListGridImgTxtView.a(this.view, false);
		    	CListGridImgTxtView.e(this.view);
		    	CListGridImgTxtView.f(this.view).show();
				
				new Thread(CListGridImgTxtView.g(this.view)).start();
			}

		}
	}
}
