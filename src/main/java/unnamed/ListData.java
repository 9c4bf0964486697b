package unnamed;

import java.util.ArrayList;

/**
 * A page of a paged list: its status, feed rows or action rows, and paging.
 */
public class ListData
{
	public ApiResult status;

	public ArrayList<FeedEntryItem> feeds = new ArrayList<FeedEntryItem>();

	public ArrayList<ItemRecord> actions = new ArrayList<ItemRecord>();

	public Paging paging;

	public ListData(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		for (HttpRequestResponse row : json.getList("Feeds"))
		{
			feeds.add(new FeedEntryItem(row));
		}
		for (HttpRequestResponse row : json.getList("Actions"))
		{
			actions.add(new ItemRecord(row));
		}
		paging = ApiClient.parsePaging(json.getObject("Paging"));
	}
}
