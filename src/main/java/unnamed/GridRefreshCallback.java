package unnamed;

import cn.ralrotra.client3368379.view.CListGridImgTxtView;

public final class GridRefreshCallback implements RefreshCallback{

	public GridRefreshCallback(CListGridImgTxtView view)
	{
		this.view = view;
	}
	private CListGridImgTxtView view;
	/**
	 * Grid refresh hook: passes h(view) to i(view).a.
	 */
	public final void refresh() {
		CListGridImgTxtView.i(view).applyPageInfo(CListGridImgTxtView.h(view));
	}
}
