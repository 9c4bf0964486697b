package unnamed;

import java.io.Serializable;

/**
 * A promotion of an order: its type (0 all, 1 discount at a threshold, 3 free delivery).
 */
public class OrderItem implements Serializable
{
	public int id;

	public int type;

	public boolean selected;

	public OrderAmount threshold;

	public OrderAmount reward;

	public OrderItem(HttpRequestResponse json)
	{
		id = json.getInt("ID");
		type = json.getInt("Type");
		selected = json.getBoolean("Selected");
		threshold = new OrderAmount(json.getObject("Threshold"));
		reward = new OrderAmount(json.getObject("Reward"));
	}
}
