/*
 * Parses the status and the answer's Comment object, the latter into a CommentItem.
 */
package unnamed;

public class CommentSubmitResult
{
	public ApiResult status;

	public CommentItem comment;

	public CommentSubmitResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		comment = new CommentItem(json.getObject("Comment"));
	}
}
