package unnamed;

import java.io.Serializable;

/**
 * A value, amount and label of an order: a discount, threshold, reward, fee or coupon.
 */
public class OrderAmount implements Serializable
{
	public String value;

	public String amount;

	public String label;

	public OrderAmount(HttpRequestResponse json)
	{
		value = json.getString("Value");
		amount = json.getString("Amount");
		label = json.getString("Label");
	}

	public String getLabel()
	{
		return label;
	}

	public String getText()
	{
		return format();
	}

	public String format()
	{
		return "¥" + amount;
	}
}
