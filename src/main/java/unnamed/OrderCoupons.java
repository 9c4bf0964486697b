package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The coupons (or rewards) offered on the buy page, and the one chosen.
 */
public class OrderCoupons implements Serializable
{
	public int count;

	public OrderAmount selected;

	public ArrayList<OrderAmount> options = new ArrayList<OrderAmount>();

	public OrderCoupons(HttpRequestResponse json)
	{
		selected = new OrderAmount(json.getObject("Selected"));
		for (HttpRequestResponse item : json.getList("Options"))
		{
			options.add(new OrderAmount(item));
		}
		count = options.size();
	}
}
