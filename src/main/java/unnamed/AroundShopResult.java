/*
 * Parses a server page of nearby shops: status from StatusInfo, paging from Paging, then each
 * Shops entry and each Categories entry into its list, in the server's order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of the shops around, with the categories to choose from.
 */
public class AroundShopResult
{
	public ApiResult status;

	public Paging paging;

	public Paging pageInfo;

	public ArrayList<ShopDetail> shops = new ArrayList<ShopDetail>();

	public ArrayList<ShopCategory> categories = new ArrayList<ShopCategory>();

	public AroundShopResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		paging = ApiClient.parsePaging(json.getObject("Paging"));
		// pageInfo refers to the same Paging object as paging, so a change made through either
		// field shows in both.
		pageInfo = paging;
		for (HttpRequestResponse shop : json.getList("Shops"))
		{
			shops.add(new ShopDetail(shop));
		}
		for (HttpRequestResponse category : json.getList("Categories"))
		{
			categories.add(new ShopCategory(category));
		}
	}
}
