/*
 * Holds the text, image and layout views of one cart row so a recycled row is filled without
 * looking them up again; the constructor ignores its cart view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.view.WeShopCartView;

public final class CartItemViewHolder {
    ImageView cartIcon;
    LinearLayout footerLayout;
    TextView actionText;
    TextView countText;
    LinearLayout itemLayout;
    TextView nameText;
    TextView priceText;
    TextView statusText;
    ImageView thumbnail;
    TextView totalText;
    TextView stockText;

    CartItemViewHolder(WeShopCartView weshopcartview) {
    }
}
