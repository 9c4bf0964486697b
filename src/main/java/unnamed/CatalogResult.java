package unnamed;

import java.util.ArrayList;

/**
 * The choices of a catalog, as the server answers them for a choice field.
 */
public class CatalogResult
{
	public ApiResult status;

	public ArrayList<CatalogItem> items = new ArrayList<CatalogItem>();

	public CatalogResult(HttpRequestResponse response)
	{
		status = new ApiResult(response.getObject("StatusInfo"));
		for (HttpRequestResponse item : response.getList("Items"))
		{
			items.add(new CatalogItem(item));
		}
	}
}
