/*
 * Parses a cart answer: status, the total as a string, and each Carts entry as a CartLine, in the
 * server's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class CartResult implements Serializable
{
	public ApiResult status;

	public String total;

	public ArrayList<CartLine> lines = new ArrayList<CartLine>();

	public CartResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		total = json.getString("Total");
		for (HttpRequestResponse line : json.getList("Carts"))
		{
			lines.add(new CartLine(line));
		}
	}
}
