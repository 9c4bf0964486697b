/*
 * Parses a coupon page: status, each Coupons entry as an OrderItem in order, then the Paging
 * object through ApiClient.parsePaging.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's coupons, offered ones among them.
 */
public class CouponListResponse
{
	public ApiResult result;

	/**
	 * Created empty at construction and filled in the server's order.
	 */
	public ArrayList<OrderItem> coupons = new ArrayList<OrderItem>();

	public ArrayList<OrderItem> extraCoupons = new ArrayList<OrderItem>();

	public Paging paging;

	public CouponListResponse(HttpRequestResponse json)
	{
		result = new ApiResult(json.getObject("StatusInfo"));
		for (HttpRequestResponse coupon : json.getList("Coupons"))
		{
			coupons.add(new OrderItem(coupon));
		}
		paging = ApiClient.parsePaging(json.getObject("Paging"));
	}
}
