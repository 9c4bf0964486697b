/*
 * Holds the text view of one summary row; the view argument is ignored.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3368379.view.WeShopOrderCartView;

public final class CartSummaryHolder {

    TextView textView;

    CartSummaryHolder(WeShopOrderCartView weShopOrderCartView) {
    }
}
