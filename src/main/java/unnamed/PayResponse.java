package unnamed;

/**
 * The answer to a pay request: the data to hand to the payer and the id of what is paid.
 */
public class PayResponse
{
	public ApiResult result;

	public String payload;

	public String orderId;

	public PayResponse(HttpRequestResponse response)
	{
		result = new ApiResult(response.getObject("StatusInfo"));
		payload = response.getString("PayData");
		orderId = response.getString("OrderID");
	}
}
