/*
 * Starts order submission from the cart only when a receiver is set, showing the progress dialog
 * and posting OrderCartSubmitStarter to the view's handler. Otherwise it shows a fixed prompt
 * message and nothing is submitted.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopOrderCartView;

public final class OrderCartSubmitClickListener implements View.OnClickListener {
    final WeShopOrderCartView view;

    public OrderCartSubmitClickListener(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopOrderCartView.getCartInfo(this.view).receiver != null) {
            WeShopOrderCartView.getProgressDialog(this.view).show();
            WeShopOrderCartView.getHandler(this.view).post(new OrderCartSubmitStarter(this));
            return;
        }
        WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01");
    }
}
