package unnamed;

import cn.ralrotra.client3368379.view.CListGridImgTxtView;

public final class GridRefreshCallback implements RefreshCallback{

	public GridRefreshCallback(CListGridImgTxtView view)
	{
		this.view = view;
	}
	private CListGridImgTxtView view;
	/**
	 * Grid refresh hook: passes the view's paging to its activity's applyPageInfo.
	 */
	public final void refresh() {
		CListGridImgTxtView.getActivity(view).applyPageInfo(CListGridImgTxtView.getPaging(view));
	}
}
