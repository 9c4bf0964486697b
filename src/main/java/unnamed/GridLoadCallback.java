/*
 * Adapts a CListGridImgTxtView to LoadCallback so that a load request reruns the grid's reload.
 */
package unnamed;

import cn.ralrotra.client3368379.view.CListGridImgTxtView;

public final class GridLoadCallback implements LoadCallback {
	public GridLoadCallback(CListGridImgTxtView view)
	{
		this.view = view;
	}
	private CListGridImgTxtView view;

	/**
	 * Delegates loading to CListGridImgTxtView.reload.
	 */
	public final void load() {
		CListGridImgTxtView.reload(view);
	}

}
