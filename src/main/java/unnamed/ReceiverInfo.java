/*
 * One receiver read from a JSON object: the numeric ID and city ID, plus the name, phone, area and
 * street texts. It is Serializable, like the answers that hold it.
 */
package unnamed;

import java.io.Serializable;

public class ReceiverInfo implements Serializable
{
	public int id;

	public int cityId;

	public String receiverName, phone, areaName, streetAddress;

	public ReceiverInfo(HttpRequestResponse json)
	{
		id = json.getInt("ID");
		cityId = json.getInt("CityID");
		receiverName = json.getString("Name");
		phone = json.getString("Phone");
		areaName = json.getString("Area");
		streetAddress = json.getString("Street");
	}
}
