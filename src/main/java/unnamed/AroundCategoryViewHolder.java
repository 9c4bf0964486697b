/*
 * Holds the name TextView of one category row so a recycled row skips the lookup; the constructor
 * keeps nothing.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3368379.view.WeShopAroundView;

public final class AroundCategoryViewHolder {
    TextView titleText;

    public AroundCategoryViewHolder(WeShopAroundView weshoparoundview) {
    }
}
