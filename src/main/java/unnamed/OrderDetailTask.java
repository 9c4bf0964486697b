/*
 * Loads one order's details for the action item's parameter through ApiClient.getOrderDetail
 * behind a loading dialog. With openMode 0 or 1, the result goes as the "OrderDetailInfo" extra,
 * with the action item's fields, to a new BaseActivity. With a negative openMode, a
 * WeShopOrderDetailPage is filled and added to the container. Null results and failed statuses go
 * to ActionLauncher.showError.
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
import cn.ralrotra.client3368379.view.WeShopOrderDetailPage;

public final class OrderDetailTask extends AsyncTask<String, Long, OrderDetailResult> {
   private Context context;
   private ActionItem actionItem;
   private int openMode;
   private ActionInnerItem innerItem;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams layoutParams;
   private Intent intent;
   private LoadingDialog progressDialog;
   private OrderDetailResult orderDetail;

   public OrderDetailTask(Context context, ActionItem actionItem, int openMode, ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
      this.context = context;
      this.actionItem = actionItem;
      this.openMode = openMode;
      this.innerItem = innerItem;
      this.container = container;
      this.layoutParams = layoutParams;
      // The dialog is shown in the constructor, so the task must be created on the UI thread;
      // onPostExecute dismisses it at the end.
      this.progressDialog = LoadingDialog.create(context);
      this.progressDialog.show();
   }

   protected final OrderDetailResult doInBackground(String... params) {
      return this.loadOrderDetail();
   }

   private OrderDetailResult loadOrderDetail() {
      try {
         // Any exception is printed and leaves orderDetail null, so onPostExecute shows the
         // default fetch error.
         this.orderDetail = ApiClient.getOrderDetail(this.context, this.actionItem.actionParam);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return this.orderDetail;
   }

   protected final void onPostExecute(OrderDetailResult result) {
      if (result == null) {
         ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.err_fetch_default), null);
      } else if (result.status.success) {
         // For example, openMode 0 starts the detail screen directly, while openMode -1 adds the
         // page to the container instead.
         if (this.openMode >= 0) {
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("OrderDetailInfo", this.orderDetail);
            this.intent.putExtra("ActionItem", this.actionItem);
            this.intent.putExtra("ZID", this.actionItem.zid);
            this.intent.putExtra("ActionID", this.actionItem.actionId);
            this.intent.putExtra("SourceID", this.actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            if (!this.actionItem.keepHistory) {
               // 1073741824 is Intent.FLAG_ACTIVITY_NO_HISTORY, so unless history is kept,
               // the opened screen is not kept in the back stack.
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
            WeShopOrderDetailPage page = new WeShopOrderDetailPage(this.context);
            page.setLayoutParams(this.layoutParams);
            // The page is loaded with the detail result before being added, so it appears already
            // filled.
            page.load((BaseActivity)this.context, this.orderDetail);
            this.container.addView(page);
         }
      } else {
         // A failed status shows the server's message; here the context is cast to BaseActivity.
         ActionLauncher.showError((BaseActivity)this.context, result.status.message, result.status);
      }

      this.progressDialog.dismiss();
      super.onPostExecute(result);
   }
}
