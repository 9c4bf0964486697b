package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product of a shop; the detail answer also gives its images and the shop's comments.
 */
public class ShopProduct implements Serializable
{
	public long id;

	public long shopId;

	public long skuId;

	public String name;

	public String price;

	public String description;

	public ArrayList<String> images = new ArrayList<String>();

	public ArrayList<CommentItem> comments;

	public ShopProduct(HttpRequestResponse json)
	{
		id = json.getInt("ID");
		shopId = json.getInt("ShopID");
		skuId = json.getInt("SkuID");
		name = json.getString("Name");
		price = json.getString("Price");
		description = json.getString("Description");
		for (HttpRequestResponse image : json.getList("Images"))
		{
			images.add(image.getString("Url"));
		}
		comments = CommentItem.list(json);
	}
}
