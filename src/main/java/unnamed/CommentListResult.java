/*
 * Parses a page of comments: status, a Paging filled field by field from the Paging object (Page,
 * PageCount, Total), and the Comments list through CommentItem.list.
 */
package unnamed;

import java.util.ArrayList;

public class CommentListResult
{
	public ApiResult status;

	public Paging paging = new Paging();

	public ArrayList<CommentItem> comments;

	public CommentListResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		paging.page = json.getObject("Paging").getInt("Page");
		paging.pageCount = json.getObject("Paging").getInt("PageCount");
		paging.total = json.getObject("Paging").getInt("Total");
		comments = CommentItem.list(json);
	}
}
