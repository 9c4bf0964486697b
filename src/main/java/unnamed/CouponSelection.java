package unnamed;

/**
 * A coupon offered in the order cart, sent when selected.
 */
public class CouponSelection
{
	public boolean selected;

	public int couponValue;

	public int couponId;

	public String title;

	public CouponSelection(HttpRequestResponse json)
	{
		couponId = json.getInt("ID");
		couponValue = json.getInt("Value");
		title = json.getString("Title");
	}
}
