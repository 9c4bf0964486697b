/*
 * Parses an order detail response: the status, the title and state strings, then one OrderItem per
 * entry of Lines and one ActionItem per entry of Actions, each in server order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's detail: its title, state, lines and actions.
 */
public class OrderDetailResult implements Serializable
{
	public ApiResult status;

	public String title;

	public String state;

	public ArrayList<OrderItem> lines = new ArrayList<OrderItem>();

	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public OrderDetailResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		title = json.getString("Title");
		state = json.getString("State");
		for (HttpRequestResponse line : json.getList("Lines"))
		{
			lines.add(new OrderItem(line));
		}
		for (HttpRequestResponse action : json.getList("Actions"))
		{
			actions.add(new ActionItem(action));
		}
	}
}
