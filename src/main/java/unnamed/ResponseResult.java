/*
 * An answer that carries nothing but the StatusInfo status.
 */
package unnamed;

public class ResponseResult
{
	public ApiResult status;

	public ResponseResult(HttpRequestResponse response)
	{
		status = new ApiResult(response.getObject("StatusInfo"));
	}
}
