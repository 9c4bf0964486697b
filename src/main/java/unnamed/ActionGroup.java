package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of actions: a home group, or a server form (its fields and action buttons) with the
 * status of the answer that brought it; a list layout shows its entries.
 */
public class ActionGroup implements Serializable
{
	public int id;

	public String title;

	public ApiResult status;

	public int layoutType;

	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public ArrayList<FeedItem> fields = new ArrayList<FeedItem>();

	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ArrayList<ActionGroup> entries = new ArrayList<ActionGroup>();

	public ActionGroup(HttpRequestResponse json)
	{
		id = json.getInt("ID");
		title = json.getString("Title");
		status = new ApiResult(json.getObject("StatusInfo"));
		layoutType = json.getInt("LayoutType");
		for (HttpRequestResponse item : json.getList("Items"))
		{
			items.add(new ActionItem(item));
		}
		for (HttpRequestResponse field : json.getList("Fields"))
		{
			fields.add(new FeedItem(field));
		}
		for (HttpRequestResponse action : json.getList("Actions"))
		{
			actions.add(new ActionItem(action));
		}
		for (HttpRequestResponse entry : json.getList("Entries"))
		{
			entries.add(new ActionGroup(entry));
		}
	}
}
