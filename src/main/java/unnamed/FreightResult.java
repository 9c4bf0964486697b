/*
 * Parses a freight answer: the status from StatusInfo and one FreightItem per entry of Items, in
 * answer order.
 */
package unnamed;

import java.util.ArrayList;

public class FreightResult
{
	public ApiResult status;

	public ArrayList<FreightItem> items = new ArrayList<FreightItem>();

	public FreightResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		for (HttpRequestResponse item : json.getList("Items"))
		{
			items.add(new FreightItem(item));
		}
	}
}
