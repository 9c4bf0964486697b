package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class ActionGroup implements Serializable
{
	public int id;

	public String title;

	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public ActionGroup(HttpRequestResponse json)
	{
		id = json.getInt("ID");
		title = json.getString("Title");
		for (HttpRequestResponse item : json.getList("Items"))
		{
			items.add(new ActionItem(item));
		}
	}
}
