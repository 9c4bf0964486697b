/*
 * Holds a group's code, name and index; the constructor ignores its view argument.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopOrderCartView;

public final class CartGroupInfo {

    public String code, name;
    public int index;

    public CartGroupInfo(WeShopOrderCartView weShopOrderCartView) {
    }
}
