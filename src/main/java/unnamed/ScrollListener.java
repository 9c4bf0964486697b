package unnamed;

/**
 * Told of a list's scroll position, through ShopAdapterData.
 */
public interface ScrollListener
{
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
