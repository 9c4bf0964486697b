/*
 * Builds the buy page from the server's JSON. It reads the status, then each entry of Items and
 * Amounts in order, then the param, the total, and the two coupon sets from Coupons and Reward.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The buy page: the shop's promotions, the amounts, the total and the coupons offered.
 */
public class OrderSubmitResult implements Serializable
{
	public ApiResult status;

	public ArrayList<OrderItem> items = new ArrayList<OrderItem>();

	public ArrayList<OrderAmount> amounts = new ArrayList<OrderAmount>();

	public String param;

	public double total;

	public OrderCoupons coupons;

	public OrderCoupons reward;

	public OrderSubmitResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		for (HttpRequestResponse item : json.getList("Items"))
		{
			items.add(new OrderItem(item));
		}
		for (HttpRequestResponse item : json.getList("Amounts"))
		{
			amounts.add(new OrderAmount(item));
		}
		param = json.getString("Param");
		// The "0" prefix turns an empty Total into "0", which parses as 0. A value such as "12.5"
		// becomes "012.5" and still parses as 12.5.
		total = Double.parseDouble("0" + json.getString("Total"));
		coupons = new OrderCoupons(json.getObject("Coupons"));
		reward = new OrderCoupons(json.getObject("Reward"));
	}
}
