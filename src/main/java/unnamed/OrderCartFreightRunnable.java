/*
 * Runs on the thread started by OrderCartActivityResultListener and asks the server for the cart's
 * freight for the chosen receiver. It builds the calculator URL from the cart id, the receiver's
 * city id and the receiver id stored on the cart view. It then fetches and parses the reply into a
 * FreightResult and posts OrderCartFreightUpdateRunnable to the view's handler to apply it.
 */
package unnamed;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopOrderCartView;

final class OrderCartFreightRunnable implements Runnable {
    final OrderCartActivityResultListener parent;
    private ReceiverInfo receiver;

    OrderCartFreightRunnable(OrderCartActivityResultListener parent, ReceiverInfo receiver) {
        this.parent = parent;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.view);
            String cartId = WeShopOrderCartView.getCartId(this.parent.view);
            int cityId = this.receiver.cityId;
            // The id is read back from the view, where the result listener stored it just before
            // starting this thread.
            long receiverId = WeShopOrderCartView.getReceiverId(this.parent.view);
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + AppConfig.pageExtension + "?&cartId=" + cartId
                    + "&cityId=" + cityId + "&receiverId=" + receiverId + AppConfig.getCommonParams(activity);
            FreightResult result = new FreightResult(HttpClient.fetch(activity, url, 0, true, false));
            WeShopOrderCartView.getHandler(this.parent.view).post(new OrderCartFreightUpdateRunnable(this, result));
        } catch (Exception e) {
            // On failure freight and total stay as they were, and the fetch error is shown.
            e.printStackTrace();
            // The activity is held in a final local so the anonymous runnable can use it after
            // this method returns.
            final BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.view);
            WeShopOrderCartView.getHandler(this.parent.view).post(new Runnable() {
                public void run() {
                    ActionLauncher.showError(activity, activity.getString(R.string.err_fetch_default), null);
                }
            });
        }
    }
}
