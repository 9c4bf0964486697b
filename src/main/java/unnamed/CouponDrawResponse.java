package unnamed;

/**
 * The answer to a coupon code: the coupon it gave.
 */
public class CouponDrawResponse
{
	public ApiResult result;

	public OrderItem data;

	public CouponDrawResponse(HttpRequestResponse json)
	{
		result = new ApiResult(json.getObject("StatusInfo"));
		data = new OrderItem(json.getObject("Coupon"));
	}
}
