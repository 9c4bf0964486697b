/*
 * Holds a label and an amount as two public strings; the constructor ignores its view argument.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopOrderSubmitView;

public final class AmountInfo {

    public String label;
    public String amount;

    public AmountInfo(WeShopOrderSubmitView weShopOrderSubmitView) {
    }
}
