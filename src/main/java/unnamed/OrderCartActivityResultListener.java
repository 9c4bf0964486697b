/*
 * Handles the result of the receiver screens opened with request code 60234. When the returned
 * intent carries ReceiverInfo, it shows the address and phone rows, hides the address hint and
 * fills the rows from the receiver. It then records the receiver id on the cart view and, if the
 * receiver differs from the last one, starts a freight recalculation on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopOrderCartView;

public final class OrderCartActivityResultListener implements ActivityResultListener {
    final WeShopOrderCartView view;

    public OrderCartActivityResultListener(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ReceiverInfo receiver;
        // Any other request or result code is ignored.
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            if (receiver != null) {
                WeShopOrderCartView.getAddressView(this.view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getPhoneView(this.view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getAddressHintView(this.view).setVisibility(View.GONE);
                String prefix = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.deliver2);
                // The street address is preferred and the area name is the fallback; if both are
                // empty, the address text keeps its old value.
                if (!receiver.streetAddress.equals("")) {
                    WeShopOrderCartView.getAddressView(this.view).setText(prefix + " " + receiver.receiverName + "  " + receiver.streetAddress);
                } else if (!receiver.areaName.equals("")) {
                    WeShopOrderCartView.getAddressView(this.view).setText(prefix + " " + receiver.receiverName + "  " + receiver.areaName);
                }
                WeShopOrderCartView.getPhoneView(this.view).setText(receiver.phone);
                WeShopOrderCartView.setReceiverId(this.view, (long) receiver.id);
                // Recalculate the freight only when the receiver changed
                if (WeShopOrderCartView.getLastReceiverId(this.view) != receiver.id) {
                    // For example, with a last id of 5 and a new id of 7, the listener records 7
                    // and starts one thread; choosing 7 again starts none.
                    WeShopOrderCartView.setLastReceiverId(this.view, receiver.id);
                    new Thread(new OrderCartFreightRunnable(this, receiver)).start();
                }
            }
        }
    }
}
