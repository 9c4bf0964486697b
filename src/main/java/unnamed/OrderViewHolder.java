/*
 * Caches the eight views of one order row so MyOrderAdapter can fill a reused row without looking
 * them up again; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.view.WeShopMyOrderView;

public final class OrderViewHolder {
    TextView count;
    TextView firstAction;
    ImageView image;
    TextView price;
    TextView secondAction;
    TextView status;
    TextView subtitle;
    TextView title;

    OrderViewHolder(WeShopMyOrderView weShopMyOrderView) {
    }
}
