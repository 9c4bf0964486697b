package unnamed;

/**
 * The answer to a pay check: whether the orders are paid.
 */
public class PayCheckResponse
{
	public ApiResult status;

	public boolean paid;

	public PayCheckResponse(HttpRequestResponse response)
	{
		status = new ApiResult(response.getObject("StatusInfo"));
		paid = response.getBoolean("Paid");
	}
}
