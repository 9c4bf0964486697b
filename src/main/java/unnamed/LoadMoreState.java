package unnamed;

/**
 * Whether a paged list holds its last page.
 */
public class LoadMoreState
{
	public boolean allLoaded;
}
