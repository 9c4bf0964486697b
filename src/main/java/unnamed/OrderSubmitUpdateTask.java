/*
 * Applies a submit response to the submit view. On success it stores the response, then swaps the
 * coupon and the reward amounts in the running total and rewrites the total text after each swap.
 * On failure it shows the status message as an error.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopOrderSubmitView;

final class OrderSubmitUpdateTask implements Runnable {

    private OrderSubmitContext owner;
    private final OrderSubmitResult response;

    OrderSubmitUpdateTask(OrderSubmitContext owner, OrderSubmitResult response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {

        if (response.status.success) {
            WeShopOrderSubmitView.setSubmitResponse(owner.source.view, response);
            // The coupon is updated only when coupons exist and a selected coupon has a non-empty
            // amount; otherwise the old coupon value stays in the total.
            if (response.coupons.count > 0 && response.coupons.selected != null && response.coupons.selected.amount != null && !response.coupons.selected.amount.equals("")) {
                // swap the old coupon value out of the total and the new one in
                WeShopOrderSubmitView.subtractFromTotal(owner.source.view, WeShopOrderSubmitView.getCouponValue(owner.source.view));
                // The old value must be taken out before it is overwritten here, or it could no
                // longer be removed from the total; parseDouble throws on a non-numeric amount.
                WeShopOrderSubmitView.setCouponValue(owner.source.view, Double.parseDouble(response.coupons.selected.amount));
                WeShopOrderSubmitView.addToTotal(owner.source.view, WeShopOrderSubmitView.getCouponValue(owner.source.view));
                // The total shows after the currency symbol with two decimals in the default
                // locale.
                WeShopOrderSubmitView.getTotalView(owner.source.view).setText(WeShopOrderSubmitView.getCurrencySymbol(owner.source.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(owner.source.view)));
            }
            // The reward gets the same swap as the coupon and is updated only when a reward is
            // selected with a non-empty amount.
            if (response.reward != null && response.reward.selected != null && !response.reward.selected.amount.equals("")) {
                WeShopOrderSubmitView.subtractFromTotal(owner.source.view, WeShopOrderSubmitView.getRewardValue(owner.source.view));
                WeShopOrderSubmitView.setRewardValue(owner.source.view, Double.parseDouble(response.reward.selected.amount));
                WeShopOrderSubmitView.addToTotal(owner.source.view, WeShopOrderSubmitView.getRewardValue(owner.source.view));
                WeShopOrderSubmitView.getTotalView(owner.source.view).setText(WeShopOrderSubmitView.getCurrencySymbol(owner.source.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(owner.source.view)));
            }
        } else {
           // On failure nothing is stored and the total is left as it was.
           WeShopOrderSubmitView.showError(owner.source.view, WeShopOrderSubmitView.getActivity(owner.source.view), response.status.message);
        }

    }

}
