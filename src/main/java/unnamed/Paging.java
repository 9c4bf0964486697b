package unnamed;

/**
 * Which page of a paged answer this is, of how many, and how many items in all.
 */
public final class Paging
{
	public int page;

	public int pageCount;

	public int total;
}
