/*
 * Handles the positive button of a confirmation dialog for an order's second action. It appends
 * any item, order or recipient parameter that the action string lacks, then launches that action
 * against the order list's target.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.WeShopMyOrderView;

final class ConfirmOrderListener implements DialogInterface.OnClickListener {
    private MyOrderSecondActionListener parent;

    ConfirmOrderListener(MyOrderSecondActionListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Append the missing item, order and recipient parameters before launching the action
        if (this.parent.order.actions.get(1).actionParam.indexOf("itemid") < 0) {
            // Only the first item's ids are used; the adapter builds rows only for groups with at
            // least one item.
            ActionItem itemActionItem = this.parent.order.actions.get(1);
            itemActionItem.actionParam += "&itemid=" + this.parent.order.items.get(0).itemId;
        }
        if (this.parent.order.actions.get(1).actionParam.indexOf("OID") < 0) {
            ActionItem itemActionItem = this.parent.order.actions.get(1);
            itemActionItem.actionParam += "&OID=" + this.parent.order.items.get(0).orderId;
        }
        if (this.parent.order.actions.get(1).actionParam.indexOf("toUID") < 0) {
            ActionItem itemActionItem = this.parent.order.actions.get(1);
            itemActionItem.actionParam += "&toUID=" + this.parent.order.targetUserId;
        }
        // These parameters are written into the order's own action object, so a later tap finds
        // them present and the indexOf checks skip them. For example, "a=1" becomes
        // "a=1&itemid=5&OID=9&toUID=3" once and stays that way.
        this.parent.order.actions.get(1).confirmRequired = false;
        ActionLauncher.launch(this.parent.adapter.activity, this.parent.order.actions.get(1), WeShopMyOrderView.getActionTarget(this.parent.adapter.view), null, null);
    }
}
