/*
 * Parses a cart count answer: status from StatusInfo and the Count integer.
 */
package unnamed;

public class CartCountResult
{
	public ApiResult status;

	public int count;

	public CartCountResult(HttpRequestResponse response)
	{
		status = new ApiResult(response.getObject("StatusInfo"));
		count = response.getInt("Count");
	}
}
