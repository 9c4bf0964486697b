package unnamed;

import java.util.ArrayList;

/**
 * A page of a paged list: its status, feed rows (e) or action rows (f), and paging.
 */
public class ListData
{
	public ApiResult a;

	public ArrayList<FeedEntryItem> e = new ArrayList<FeedEntryItem>();

	public ArrayList<ItemRecord> f = new ArrayList<ItemRecord>();

	public Paging paging;

	public ListData(HttpRequestResponse json)
	{
		a = new ApiResult(json.getObject("StatusInfo"));
		for (HttpRequestResponse row : json.getList("Feeds"))
		{
			e.add(new FeedEntryItem(row));
		}
		for (HttpRequestResponse row : json.getList("Actions"))
		{
			f.add(new ItemRecord(row));
		}
		paging = ApiClient.parsePaging(json.getObject("Paging"));
	}
}
