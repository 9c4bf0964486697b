/*
 * A flat copy of a shop's JSON fields. It is Serializable so that RequestTask can put it in an
 * Intent extra for BaseActivity.
 */
package unnamed;

import java.io.Serializable;

/**
 * A shop around the user; its texts are "" when absent.
 */
public class ShopDetail implements Serializable
{
	public long id;

	public String name;

	public String imageUrl;

	public String logoUrl;

	public String businessHours;

	public String address;

	public String phone;

	public String introduction;

	public String pageUrl;

	public String remark;

	public int discountType;

	public ShopDetail(HttpRequestResponse json)
	{
		id = json.getInt("ID");
		name = json.getString("Name");
		imageUrl = json.getString("ImageUrl");
		logoUrl = json.getString("LogoUrl");
		businessHours = json.getString("BusinessHours");
		address = json.getString("Address");
		phone = json.getString("Phone");
		introduction = json.getString("Introduction");
		pageUrl = json.getString("PageUrl");
		remark = json.getString("Remark");
		// discountType is kept as the raw number; nothing here interprets its values.
		discountType = json.getInt("DiscountType");
	}
}
