/*
 * Caches the icon, title and status views of a coupon_simple_item_layout row for CouponAdapter;
 * the constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.MyCouponActivity;

public final class SimpleCouponViewHolder
{
	ImageView icon;
	TextView title;
	TextView status;

	SimpleCouponViewHolder(MyCouponActivity couponActivity)
	{
	}
}
