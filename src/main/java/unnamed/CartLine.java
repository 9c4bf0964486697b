/*
 * One cart line parsed from JSON, with the price kept as the string the answer gives;
 * Serializable, so that a serialized CartResult can hold its lines.
 */
package unnamed;

import java.io.Serializable;

public class CartLine implements Serializable
{
	public long id;

	public String name;

	public String price;

	public String imageUrl;

	public int count;

	public int stock;

	public CartLine(HttpRequestResponse json)
	{
		id = json.getInt("ID");
		name = json.getString("Name");
		price = json.getString("Price");
		imageUrl = json.getString("Image");
		count = json.getInt("Count");
		stock = json.getInt("Stock");
	}
}
