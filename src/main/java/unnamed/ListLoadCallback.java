package unnamed;

import cn.ralrotra.client3368379.view.CListFullView;

public final class ListLoadCallback implements LoadCallback {

	public ListLoadCallback(CListFullView view)
	{
		this.view = view;
	}
    private CListFullView view;
	/**
	 * Delegates to CListFullView.reload, the same target ListRetryCallback uses.
	 */
	public final void load() {
		CListFullView.reload(view);
	}

}
