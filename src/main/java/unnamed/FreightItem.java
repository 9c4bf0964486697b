package unnamed;

/**
 * The freight of one shop group (index), and whether the shop serves the receiver's city.
 */
public class FreightItem
{
	public int index;

	public FreightStatus status;

	public FreightItem(HttpRequestResponse json)
	{
		index = json.getInt("Index");
		status = new FreightStatus(json.getObject("Status"));
	}
}
