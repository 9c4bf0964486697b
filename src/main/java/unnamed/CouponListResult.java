/*
 * Paging is transient and is written by hand. writeObject appends page, pageCount and total as an
 * int array, and readObject rebuilds a Paging from that array, or leaves paging null when null was
 * written.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a list of ListItems, as ApiClient.loadList answers it; url is what the next pages load.
 */
public class CouponListResult implements Serializable
{
	public ApiResult status;

	public ArrayList<ListItem> items = new ArrayList<ListItem>();

	public transient Paging paging;

	public String url;

	public CouponListResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		for (HttpRequestResponse item : json.getList("Items"))
		{
			items.add(new ListItem(item));
		}
		paging = ApiClient.parsePaging(json.getObject("Paging"));
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.defaultWriteObject();
		// readObject reads this array right after the default fields and takes indexes 0, 1 and 2
		// as page, pageCount and total; for example, page 2 of 5 with 48 items is written as {2,
		// 5, 48}.
		out.writeObject(paging == null ? null : new int[] { paging.page, paging.pageCount, paging.total });
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		int[] values = (int[]) in.readObject();
		if (values != null)
		{
			paging = new Paging();
			paging.page = values[0];
			paging.pageCount = values[1];
			paging.total = values[2];
		}
	}
}
