package unnamed;

/**
 * A server answer's status and the object under its data key.
 */
public class ApiResponse
{
	public ApiResult status;

	public HttpRequestResponse data;

	public ApiResponse(HttpRequestResponse json, String key)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		data = json.getObject(key);
	}
}
