/*
 * Parses from one response object every field that a line, promotion or coupon may use. All fields
 * are read unconditionally except Discount and Action, which stay null when their keys are absent.
 */
package unnamed;

import java.io.Serializable;

/**
 * A promotion of an order (type 0 all, 1 discount at a threshold, 3 free delivery), a coupon or an order line.
 */
public class OrderItem implements Serializable
{
	public int id;

	public int type;

	public boolean selected;

	public OrderAmount threshold;

	public OrderAmount reward;

	public int kind;

	public String title;

	public OrderAmount price;

	public String amount;

	public String unit;

	public String note;

	public boolean hasPeriod;

	public String startDate;

	public String endDate;

	public OrderAmount discount;

	public ActionItem action;

	public String imageUrl;

	public long itemId;

	public long orderId;

	public OrderItem(HttpRequestResponse json)
	{
		id = json.getInt("ID");
		type = json.getInt("Type");
		selected = json.getBoolean("Selected");
		threshold = new OrderAmount(json.getObject("Threshold"));
		reward = new OrderAmount(json.getObject("Reward"));
		kind = json.getInt("Kind");
		title = json.getString("Title");
		price = new OrderAmount(json.getObject("Price"));
		amount = json.getString("Amount");
		unit = json.getString("Unit");
		note = json.getString("Note");
		startDate = json.getString("StartDate");
		endDate = json.getString("EndDate");
		// hasPeriod needs both dates to be non-empty, so a start date with no end date gives
		// false.
		hasPeriod = startDate.length() > 0 && endDate.length() > 0;
		discount = json.has("Discount") ? new OrderAmount(json.getObject("Discount")) : null;
		action = json.has("Action") ? new ActionItem(json.getObject("Action")) : null;
		imageUrl = json.getString("ImageUrl");
		// Item and order ids are read with getInt and widened to long, so they only ever hold
		// values in the int range.
		itemId = json.getInt("ItemID");
		orderId = json.getInt("OrderID");
	}
}
