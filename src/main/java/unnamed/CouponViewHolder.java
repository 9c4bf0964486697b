/*
 * Caches the five child views of a coupon_item_layout row so CouponAdapter can refill a recycled
 * row without lookups; the constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.MyCouponActivity;

public final class CouponViewHolder
{
	ImageView icon;
	TextView title;
	TextView price;
	TextView discount;
	TextView validity;

	CouponViewHolder(MyCouponActivity couponActivity)
	{
	}
}
