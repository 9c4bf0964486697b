/*
 * On click, starts the main activity from the order view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.main;
import cn.ralrotra.client3368379.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener {
    private WeShopMyOrderView orderView;

    public MyOrderHomeClickListener(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
        // CLEAR_TOP together with SINGLE_TOP closes the activities above an existing main activity
        // and hands that instance this intent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
    }
}
