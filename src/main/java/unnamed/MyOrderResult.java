/*
 * Parses one page of orders: the status, then one OrderGroup per entry of Orders, in server order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the user's orders.
 */
public class MyOrderResult implements Serializable
{
	public ApiResult status;

	public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();

	public MyOrderResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		for (HttpRequestResponse order : json.getList("Orders"))
		{
			orders.add(new OrderGroup(order));
		}
	}
}
