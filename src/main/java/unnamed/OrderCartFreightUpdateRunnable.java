/*
 * Applies a freight result to the cart view. On success it labels each cart group from its
 * matching freight entry, refreshes the cart list, passes each positive fee amount to
 * updateFreight and rewrites the total. On failure it shows the result's status message.
 */
package unnamed;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopOrderCartView;

import java.util.ArrayList;

final class OrderCartFreightUpdateRunnable implements Runnable {
    private OrderCartFreightRunnable parent;
    private FreightResult result;

    OrderCartFreightUpdateRunnable(OrderCartFreightRunnable parent, FreightResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result.status.success) {
            // Match each cart group with its freight entry
            for (int i = 0; i < this.parent.parent.view.groups.size(); i++) {
                // Each element of groups is a list whose first element is the CartGroupInfo, and
                // entries are matched to it by their index field, not by list position.
                CartGroupInfo group = (CartGroupInfo) ((ArrayList) this.parent.parent.view.groups.get(i)).get(0);
                for (int j = 0; j < this.result.items.size(); j++) {
                    if (group.index == this.result.items.get(j).index) {
                        // Codes -1 and 0 mark the group as unable to be served and put the server
                        // message in name. Code 1 puts the message in code and the formatted fee
                        // in name. Any other code leaves the group unchanged.
                        switch (this.result.items.get(j).status.code) {
                            case -1:
                            case 0:
                                group.code = WeShopOrderCartView.getActivity(this.parent.parent.view).getResources().getString(R.string.unable_service);
                                group.name = this.result.items.get(j).status.message;
                                break;
                            case 1:
                                group.code = this.result.items.get(j).status.message;
                                group.name = this.result.items.get(j).status.fee.format();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            WeShopOrderCartView.getCartAdapter(this.parent.parent.view).notifyDataSetChanged();
            for (int i = 0; i < this.result.items.size(); i++) {
                FreightStatus status = this.result.items.get(i).status;
                // Only entries with a positive code and a non-empty amount reach updateFreight,
                // and their amount is parsed with Double.parseDouble.
                if (status.code > 0 && status.fee != null && status.fee.amount != null && !status.fee.amount.equals("")) {
                    WeShopOrderCartView.updateFreight(this.parent.parent.view, Double.parseDouble(status.fee.amount));
                }
            }
            // The total is goods minus discount plus freight, shown to two decimals. For example,
            // 100 - 10 + 8.5 shows the prefix followed by 98.50.
            WeShopOrderCartView.getTotalView(this.parent.parent.view).setText(WeShopOrderCartView.getTotalPrefix(this.parent.parent.view) + String.format("%.2f", new Object[]{Double.valueOf((WeShopOrderCartView.getGoodsTotal(this.parent.parent.view) - WeShopOrderCartView.getDiscount(this.parent.parent.view)) + WeShopOrderCartView.getFreight(this.parent.parent.view))}));
            return;
        }
        WeShopOrderCartView.showMessage(this.parent.parent.view, WeShopOrderCartView.getActivity(this.parent.parent.view), this.result.status.message);
    }
}
