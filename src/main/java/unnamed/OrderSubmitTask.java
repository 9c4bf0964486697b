/*
 * Requests the WsOrderConfirm page with the action item's parameter in the background, behind a
 * loading dialog. A successful response goes as the "WsOrderInfo" extra, with the action item's
 * fields, to a new BaseActivity for openMode 0 or 1. For a negative openMode, it fills a
 * WeShopOrderSubmitView added to the container. Failures go to ActionLauncher.showError.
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
import cn.ralrotra.client3368379.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask<String, Long, OrderSubmitResult> {
   private Context context;
   private ActionItem actionItem;
   private int openMode;
   private ActionInnerItem innerItem;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams layoutParams;
   private Intent intent;
   private LoadingDialog progressDialog;
   private OrderSubmitResult submitInfo;

   public OrderSubmitTask(Context context, ActionItem actionItem, int openMode, ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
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

   protected final OrderSubmitResult doInBackground(String... params) {
      return this.loadOrderSubmit();
   }

   private OrderSubmitResult loadOrderSubmit() {
      try {
         Context context = this.context;
         String actionParam = this.actionItem.actionParam;
         // The action parameter sits right after '?', and the common parameters are appended
         // directly after it with no separator added here.
         String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderConfirm." + AppConfig.pageExtension + "?" + actionParam + AppConfig.getCommonParams(context);
         // The OrderSubmitResult constructor parses the fetched response; a throw there or in the
         // fetch leaves submitInfo null.
         this.submitInfo = new OrderSubmitResult(HttpClient.fetch(context, url, 0, true, false));
      } catch (Exception e) {
         e.printStackTrace();
      }

      return this.submitInfo;
   }

   protected final void onPostExecute(OrderSubmitResult result) {
      if (result == null) {
         ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.err_fetch_default), null);
      } else if (result.status.success) {
         // For example, openMode 1 starts the confirm screen for a result, while openMode -1 adds
         // the view to the container instead.
         if (this.openMode >= 0) {
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("WsOrderInfo", this.submitInfo);
            this.intent.putExtra("ActionItem", this.actionItem);
            this.intent.putExtra("ZID", this.actionItem.zid);
            this.intent.putExtra("ActionID", this.actionItem.actionId);
            this.intent.putExtra("SourceID", this.actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            if (!this.actionItem.keepHistory) {
               // This is Intent.FLAG_ACTIVITY_NO_HISTORY, unless the item keeps history.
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
            WeShopOrderSubmitView view = new WeShopOrderSubmitView(this.context);
            view.setLayoutParams(this.layoutParams);
            view.load((BaseActivity)this.context, this.submitInfo);
            this.container.addView(view);
         }
      } else {
         // A status that is not success shows the server's message with that status.
         ActionLauncher.showError((Activity)this.context, result.status.message, result.status);
      }

      this.progressDialog.dismiss();
      super.onPostExecute(result);
   }
}
