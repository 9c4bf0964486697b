/*
 * Opens the receiver screen from the cart and shows the progress dialog first. If the cart has a
 * receiver, it loads the address on a new thread through OrderCartReceiverRunnable, which
 * dismisses the dialog. Otherwise it opens the add-receiver screen directly, flagged as first and
 * not a modification, and dismisses the dialog itself. Both paths use request code 60234, which
 * OrderCartActivityResultListener handles.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.view.WeShopOrderCartView;

public final class OrderCartReceiverClickListener implements View.OnClickListener {
    final WeShopOrderCartView view;

    public OrderCartReceiverClickListener(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderCartView.getProgressDialog(this.view).show();
        if (WeShopOrderCartView.getCartInfo(this.view).hasReceiver) {
            new Thread(new OrderCartReceiverRunnable(this)).start();
            return;
        }
        // No receiver yet: open the screen to add the first one
        Intent intent = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", true);
        ActionItem actionItem = new ActionItem();
        actionItem.type = 211;
        intent.putExtra("ActionItem", actionItem);
        WeShopOrderCartView.getActivity(this.view).startActivityForResult(intent, 60234);
        WeShopOrderCartView.getProgressDialog(this.view).dismiss();
    }
}
