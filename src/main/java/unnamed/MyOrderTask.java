/*
 * Loads the user's order list for the action item's parameter through ApiClient.getMyOrders behind
 * a loading dialog. The constructor also picks a hint string from the parameter's last digit. The
 * hint travels with the list: as the "hintStr" extra to a new BaseActivity for openMode 0 or 1, or
 * into a WeShopMyOrderView added to the container for a negative openMode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.LayoutRelative;
import cn.ralrotra.client3368379.view.WeShopMyOrderView;

public final class MyOrderTask extends AsyncTask<String, Long, MyOrderResult> {
   private Context context;
   private ActionItem actionItem;
   private int openMode;
   private ActionInnerItem innerItem;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams layoutParams;
   private Intent intent;
   private LoadingDialog progressDialog;
   private MyOrderResult myOrder;
   /**
    * Stays null when the action parameter is null or empty.
    */
   private String hintText = null;

   public MyOrderTask(Context context, ActionItem actionItem, int openMode, ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
      this.context = context;
      this.actionItem = actionItem;
      this.openMode = openMode;
      this.innerItem = innerItem;
      this.container = container;
      this.layoutParams = layoutParams;
      if (actionItem.actionParam != null && !actionItem.actionParam.equals("")) {
         // The hint text is chosen by the last digit of the action parameter
         String lastDigit = actionItem.actionParam.substring(actionItem.actionParam.length() - 1);
         // The last character must be a digit; otherwise Integer.parseInt throws
         // NumberFormatException out of the constructor.
         int orderState = Integer.parseInt(lastDigit);
         // For example, a parameter ending in "4" picks order_hint_paid, and one ending in "7"
         // falls through to order_hint_none.
         switch(orderState) {
         case 3:
            hintText = context.getResources().getString(R.string.order_hint_unpaid);
            break;
         case 4:
            hintText = context.getResources().getString(R.string.order_hint_paid);
            break;
         case 5:
            hintText = context.getResources().getString(R.string.order_hint_complained);
            break;
         case 6:
            hintText = context.getResources().getString(R.string.order_hint_shipped);
            break;
         case 8:
            hintText = context.getResources().getString(R.string.order_hint_done);
            break;
         default:
            hintText = context.getResources().getString(R.string.order_hint_none);
         }
      }

      // The dialog is shown only after the hint is chosen, so a parse failure above leaves no
      // dialog open.
      this.progressDialog = LoadingDialog.create(context);
      this.progressDialog.show();
   }

   protected final MyOrderResult doInBackground(String... params) {
      return this.loadMyOrder();
   }

   private MyOrderResult loadMyOrder() {
      try {
         // Arguments 20 and 1 follow the parameter. An exception leaves myOrder null, which is
         // later reported as the default fetch error.
         this.myOrder = ApiClient.getMyOrders(this.context, this.actionItem.actionParam, 20, 1);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return this.myOrder;
   }

   protected final void onPostExecute(MyOrderResult result) {
      if (result == null) {
         ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.err_fetch_default), null);
      } else if (result.status.success) {
         if (this.openMode >= 0) {
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("Order", this.myOrder);
            this.intent.putExtra("ActionItem", this.actionItem);
            this.intent.putExtra("ZID", this.actionItem.zid);
            this.intent.putExtra("ActionID", this.actionItem.actionId);
            this.intent.putExtra("SourceID", this.actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            // hintStr is null when the action parameter was null or empty.
            this.intent.putExtra("hintStr", this.hintText);
            if (!this.actionItem.keepHistory) {
               // This is Intent.FLAG_ACTIVITY_NO_HISTORY, applied unless actionItem keeps
               // history.
               this.intent.setFlags(1073741824);
            }

            // Mode 0 starts BaseActivity plainly. Mode 1 uses request code 60234, so the outcome
            // returns to the calling activity's onActivityResult.
            if (this.openMode == 0) {
               this.context.startActivity(this.intent);
            } else if (this.openMode == 1) {
               ((Activity)this.context).startActivityForResult(this.intent, 60234);
            }
         } else {
            WeShopMyOrderView view = new WeShopMyOrderView(this.context);
            view.setLayoutParams(this.layoutParams);
            // Besides the order list and hint, the inline view receives the raw action parameter.
            view.load((BaseActivity)this.context, this.myOrder, this.hintText, this.actionItem.actionParam);
            this.container.addView(view);
         }
      } else {
         // Reads the status from myOrder, which is the same object as result.
         ActionLauncher.showError((BaseActivity)this.context, this.myOrder.status.message, this.myOrder.status);
      }

      // Dismissed after whichever branch of the result handling ran.
      this.progressDialog.dismiss();
      super.onPostExecute(result);
   }
}
