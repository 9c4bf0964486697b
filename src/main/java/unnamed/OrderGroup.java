/*
 * Parses one order from the list: its lines, its texts, its state and its actions.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order of the user's list: its lines, state and actions.
 */
public class OrderGroup implements Serializable
{
	public int count;

	public ArrayList<OrderItem> items = new ArrayList<OrderItem>();

	public String title;

	public String subtitle;

	public OrderAmount state;

	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public long targetUserId;

	public OrderGroup(HttpRequestResponse json)
	{
		for (HttpRequestResponse item : json.getList("Items"))
		{
			items.add(new OrderItem(item));
		}
		// count is the number of lines parsed, not a value sent by the server.
		count = items.size();
		title = json.getString("Title");
		subtitle = json.getString("Subtitle");
		state = new OrderAmount(json.getObject("State"));
		for (HttpRequestResponse action : json.getList("Actions"))
		{
			actions.add(new ActionItem(action));
		}
		// The target user id is read with getInt and widened to long.
		targetUserId = json.getInt("TargetUserID");
	}
}
