/*
 * Opens the action attached to a tapped coupon row through ActionLauncher; a row whose coupon has
 * no action does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3368379.MyCouponActivity;

/**
 * 优惠券项目的点击监听器
 * 
 *
 */
public final class CouponItemClickListener implements AdapterView.OnItemClickListener {

	private MyCouponActivity activity;

	public CouponItemClickListener(MyCouponActivity context) {
		this.activity = context;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The list position is one ahead of the coupon index, so position 1 reads the coupon at
		// index 0.
		if (MyCouponActivity.getCoupons(activity).get(position - 1).action != null) {
			ActionLauncher.launch(MyCouponActivity.getContextRef(activity), MyCouponActivity.getCoupons(activity).get(position - 1).action, null);
		}
	}

}
