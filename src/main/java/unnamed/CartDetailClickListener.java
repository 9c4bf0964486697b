/*
 * Opens the promotion dialog for a cart group when its gift row is clicked. The group's id from
 * the captured cart item picks that group's info list and promotion list out of the adapter view's
 * shared maps, and all three are passed to the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopOrderCartView;

final class CartDetailClickListener implements View.OnClickListener {

    private OrderCartAdapter adapter;
    private final CartItem item;

    CartDetailClickListener(OrderCartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        WeShopOrderCartView.showPromotionDialog(this.adapter.view, this.item.groupId, adapter.view.groupInfos.get(item.groupId), adapter.view.promotions.get(item.groupId));
    }
}
