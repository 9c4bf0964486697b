package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener: keeps its scroll state and hands each scroll on to a ScrollListener.
 */
public class ShopAdapterData implements AbsListView.OnScrollListener
{
	private ScrollListener listener;

	private int scrollState;

	public ShopAdapterData(ScrollListener listener)
	{
		this.listener = listener;
	}

	public int getScrollState()
	{
		return scrollState;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		this.scrollState = scrollState;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (listener != null)
		{
			listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
