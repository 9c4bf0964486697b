package unnamed;

/**
 * A row of a paged list that is a feed entry: a title, summary, time and image, opening its action.
 */
public class FeedEntry extends ActionItem
{
	public String summary;

	public String time;

	public FeedEntry(HttpRequestResponse json)
	{
		super(json);
		summary = json.getString("Summary");
		time = json.getString("Time");
	}
}
