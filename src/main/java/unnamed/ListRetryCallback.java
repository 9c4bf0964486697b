/*
 * Retry hook that reruns CListFullView.reload, the same call ListLoadCallback makes.
 */
package unnamed;

import cn.ralrotra.client3368379.view.CListFullView;

public final class ListRetryCallback implements LoadCallback {

	public ListRetryCallback(CListFullView view)
	{
		this.view = view;
	}
private CListFullView view;
	public final void load() {
		CListFullView.reload(view);
	}

}
