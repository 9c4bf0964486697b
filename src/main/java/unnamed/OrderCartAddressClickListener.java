/*
 * On click, launches the cart's address action through ActionLauncher from the cart view's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopOrderCartView;

public final class OrderCartAddressClickListener implements View.OnClickListener {
    private WeShopOrderCartView view;

    public OrderCartAddressClickListener(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCartInfo(this.view).addressAction, null);
    }
}
