/*
 * A FeedEntry parsed the same way, with no fields of its own.
 */
package unnamed;

public class FeedEntryItem extends FeedEntry
{
	public FeedEntryItem(HttpRequestResponse json)
	{
		super(json);
	}
}
