/*
 * Submits the cart as an order. It turns each non-empty seller remark and each selected coupon
 * into query parameters handed to the cart view. It then builds the submit URL from the cart id,
 * those parameters, the receiver id and the cart's order identity, and fetches and parses the
 * reply. On success it sets the activity's result to 10009 and opens either the payment screen or
 * the purchase-done screen. A failed status or an exception shows a message through the view's
 * handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;
import cn.ralrotra.client3368379.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderCartSubmitRunnable implements Runnable {
    final OrderCartSubmitStarter parent;

    OrderCartSubmitRunnable(OrderCartSubmitStarter parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        SubmitResult result;
        int i = 0;
        try {
            for (int index = 0; index < this.parent.listener.view.remarks.size(); index++) {
                // Empty remarks add nothing. Each remark is URL-encoded and keyed by its quantity
                // field, so quantity 2 and remark "a b" give "&sellerComment_2=a+b".
                if (!this.parent.listener.view.remarks.get(index).remark.equals("")) {
                    StringBuilder stringBuilder = new StringBuilder("&sellerComment_");
                    stringBuilder.append(this.parent.listener.view.remarks.get(index).quantity);
                    stringBuilder.append("=");
                    stringBuilder.append(URLEncoder.encode(this.parent.listener.view.remarks.get(index).remark));
                    WeShopOrderCartView.appendCommentParam(this.parent.listener.view, stringBuilder.toString());
                }
            }
            while (i < this.parent.listener.view.coupons.size()) {
                // Only selected coupons whose couponValue is not -1 are sent, each as
                // "&counponId_" plus its id, "=" and its value.
                if (this.parent.listener.view.coupons.get(i).selected && this.parent.listener.view.coupons.get(Integer.valueOf(i)).couponValue != -1) {
                    WeShopOrderCartView.appendCouponParam(this.parent.listener.view, "&counponId_" + this.parent.listener.view.coupons.get(Integer.valueOf(i)).couponId + "=" + this.parent.listener.view.coupons.get(Integer.valueOf(i)).couponValue);
                }
                i++;
            }
            BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.listener.view);
            String cartId = WeShopOrderCartView.getCartId(this.parent.listener.view);
            // The comment and coupon strings are read back from the view after the loops above
            // have appended to it.
            String commentParam = WeShopOrderCartView.getCommentParams(this.parent.listener.view);
            String couponParam = WeShopOrderCartView.getCouponParams(this.parent.listener.view);
            long receiverId = WeShopOrderCartView.getReceiverId(this.parent.listener.view);
            String identity = WeShopOrderCartView.getCartInfo(this.parent.listener.view).identity;

            String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + AppConfig.pageExtension + "?CartID=" + cartId
                    + commentParam + couponParam + "&ReceiverId=" + receiverId + "&OrderIdentity=" + identity
                    + AppConfig.getCommonParams(activity);

            result = new SubmitResult(HttpClient.fetch(activity, url, 0, true, false));

            // Dismissing before the status check closes the dialog on every path that got a reply
            // from the server.
            WeShopOrderCartView.getProgressDialog(this.parent.listener.view).dismiss();
            Intent intent;
            if (result.status.success) {
                intent = new Intent();
                // The result is set before either screen opens, so the cart's caller receives
                // 10009 whichever way the order continues.
                WeShopOrderCartView.getActivity(this.parent.listener.view).setResult(10009, intent);
                // Orders that still need payment go to the payment screen
                if (result.needPay) {
                    intent = new Intent(WeShopOrderCartView.getActivity(this.parent.listener.view), WeShopPayActivity.class);
                    // The payment screen gets the reply's TIDs and pay type list, and the return
                    // skips the purchase-done screen.
                    intent.putExtra("TIDs", result.tids);
                    intent.putExtra("PayTypeList", result.payTypeList);
                    WeShopOrderCartView.getActivity(this.parent.listener.view).startActivityForResult(intent, 60234);
                    return;
                }
                intent = new Intent(WeShopOrderCartView.getActivity(this.parent.listener.view), BaseActivity.class);
                ActionItem action = new ActionItem();
                // With nothing to pay, a BaseActivity opens with an action of type 200003 and
                // buyok set, again for request code 60234.
                action.type = 200003;
                intent.putExtra("buyok", true);
                intent.putExtra("ActionItem", action);
                WeShopOrderCartView.getActivity(this.parent.listener.view).startActivityForResult(intent, 60234);
                return;
            }
            WeShopOrderCartView.getHandler(this.parent.listener.view).post(new OrderCartSubmitErrorRunnable(this, result));
        } catch (Exception e2) {
            // An exception dismisses the dialog, logs the error and shows the fetch error.
            WeShopOrderCartView.getProgressDialog(this.parent.listener.view).dismiss();
            e2.printStackTrace();
            final BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.listener.view);
            WeShopOrderCartView.getHandler(this.parent.listener.view).post(new Runnable() {
                public void run() {
                    ActionLauncher.showError(activity, activity.getString(R.string.err_fetch_default), null);
                }
            });
        }
    }
}
