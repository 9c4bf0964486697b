package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's logistics: the tabs to choose from and the lines of the chosen one.
 */
public class LogisticResult implements Serializable
{
	public ApiResult status;

	public ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();

	public ArrayList<OrderItem> lines = new ArrayList<OrderItem>();

	public LogisticResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		for (HttpRequestResponse tab : json.getList("Tabs"))
		{
			tabs.add(new ActionItem(tab));
		}
		for (HttpRequestResponse line : json.getList("Lines"))
		{
			lines.add(new OrderItem(line));
		}
	}
}
