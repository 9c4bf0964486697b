/*
 * Holds a quantity and a remark; the remark starts as an empty string.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopOrderCartView;

public final class CartRemark {

    public int quantity;
    String remark;

    public CartRemark(final WeShopOrderCartView view) {
        this.remark = "";
    }
}
