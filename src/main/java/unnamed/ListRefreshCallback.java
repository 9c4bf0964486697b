package unnamed;

import cn.ralrotra.client3368379.view.CListFullView;

public final class ListRefreshCallback implements RefreshCallback {

	public ListRefreshCallback(CListFullView view)
	{
		this.view = view;
	}
	private CListFullView view;
	/**
	 * Delegates to CListFullView.applyPageInfo, the same call ListLoadRunnable makes at the end of every
	 * rebind.
	 */
	public final void refresh() {
		CListFullView.applyPageInfo(view);
	}

}
