/*
 * A shop category read from JSON: the numeric ID and the Name text.
 */
package unnamed;

public class ShopCategory
{
	public int id;

	public String name;

	public ShopCategory(HttpRequestResponse json)
	{
		id = json.getInt("ID");
		name = json.getString("Name");
	}
}
