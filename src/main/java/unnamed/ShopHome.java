/*
 * A shop's home answer: the status, then the Name and each entry of Products parsed into
 * ShopProduct in order. Both Name and Products come from the nested Shop object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopHome implements Serializable
{
	public ApiResult status;

	public String name;

	public ArrayList<ShopProduct> products = new ArrayList<ShopProduct>();

	public ShopHome(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		name = json.getObject("Shop").getString("Name");
		for (HttpRequestResponse product : json.getObject("Shop").getList("Products"))
		{
			products.add(new ShopProduct(product));
		}
	}
}
