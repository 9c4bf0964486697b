package unnamed;

import java.util.ArrayList;

/**
 * The user's cart to confirm as orders: its shop groups (each with its lines and promotions), the
 * coupons offered and whether the user has receivers; the receiver is the one chosen here.
 */
public class OrderCartResult
{
	public ApiResult status;

	public String cartId, identity;

	public boolean hasReceiver;

	public Long receiver;

	public ActionItem addressAction;

	public double goodsTotal, discount;

	public ArrayList<HttpRequestResponse> groups;

	public ArrayList<CouponSelection> coupons = new ArrayList<CouponSelection>();

	public OrderCartResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		cartId = json.getString("CartID");
		identity = json.getString("OrderIdentity");
		hasReceiver = json.getBoolean("HasReceiver");
		addressAction = new ActionItem(json.getObject("AddressAction"));
		goodsTotal = Double.parseDouble("0" + json.getString("GoodsTotal"));
		discount = Double.parseDouble("0" + json.getString("Discount"));
		groups = json.getList("Groups");
		for (HttpRequestResponse coupon : json.getList("Coupons"))
		{
			coupons.add(new CouponSelection(coupon));
		}
	}
}
