/*
 * Holds the text view of one submit item row; the view argument is ignored.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3368379.view.WeShopOrderSubmitView;

public final class SubmitItemHolder {

    TextView text;

    SubmitItemHolder(WeShopOrderSubmitView weShopOrderSubmitView) {
    }
}
