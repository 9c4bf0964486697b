/*
 * Caches the eight child views of a coupon_ext_item_layout row, including both button views, so
 * CouponAdapter can refill it on reuse; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.MyCouponActivity;

public final class ExtendedCouponViewHolder
{
	ImageView icon;
	TextView title;
	TextView price;
	TextView amount;
	TextView note;
	TextView detailButton;
	TextView actionButton;
	TextView discount;

	ExtendedCouponViewHolder(MyCouponActivity couponActivity)
	{
	}
}
