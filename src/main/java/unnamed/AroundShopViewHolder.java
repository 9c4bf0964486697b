/*
 * Caches the logo, discount, name, hours and address views of one shop row, so AroundShopAdapter
 * can fill a recycled row without finding them again; the constructor keeps nothing.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3368379.component.RoundImageView;
import cn.ralrotra.client3368379.view.WeShopAroundView;

public final class AroundShopViewHolder {
    RoundImageView avatar;
    TextView discountText;
    TextView addressText;
    TextView hoursText;
    TextView nameText;

    public AroundShopViewHolder(WeShopAroundView weshoparoundview) {
    }
}
