/*
 * Caches the widgets of one cart row so a recycled row skips repeated lookups. The group layout
 * fills the fields from titleView to expandTitle, and the item layout fills only name, price and
 * quantity, so the fields of the other layout stay null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.view.WeShopOrderCartView;

public final class CartItemHolder {
    TextView nameView;
    TextView priceView;
    EditText quantityEdit;
    TextView countView;
    TextView titleView;
    TextView subtitleView;
    TextView discountView;
    TextView tagView;
    TextView remarkView;
    LinearLayout promoLayout;
    RelativeLayout giftLayout;
    TextView actionView;
    RelativeLayout expandLayout;
    TextView expandTitle;


    CartItemHolder(final WeShopOrderCartView view) {
    }
}
