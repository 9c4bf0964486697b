/*
 * Loads the receiver address on the thread started by OrderCartReceiverClickListener. It then
 * opens the receiver screen with that address as ReceiverInfo and an action of type 210, using
 * request code 60234 so that OrderCartActivityResultListener gets the chosen receiver.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopOrderCartView;

final class OrderCartReceiverRunnable implements Runnable {
    private OrderCartReceiverClickListener parent;

    OrderCartReceiverRunnable(OrderCartReceiverClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The dialog is dismissed both on success and on any exception. A failure shows the
        // fetch error.
        try {
            // If loading throws, no screen opens.
            ReceiverAddress address = ApiClient.loadReceiverAddress((Context) WeShopOrderCartView.getActivity(this.parent.view));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.parent.view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 210;
            intent.putExtra("ReceiverInfo", address);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(this.parent.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderCartView.getProgressDialog(this.parent.view).dismiss();
            // The activity is held in a final local so the runnable posted to the handler can use
            // it after this thread moves on.
            final BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.view);
            WeShopOrderCartView.getHandler(this.parent.view).post(new Runnable() {
                public void run() {
                    ActionLauncher.showError(activity, activity.getString(R.string.err_fetch_default), null);
                }
            });
        }
    }
}
