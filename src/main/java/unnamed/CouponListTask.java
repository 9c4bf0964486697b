/*
 * Fetches a coupon list for the action item's parameter through ApiClient.getCoupons behind a
 * loading dialog. With openMode 0 or 1, it opens BaseActivity with the list under "useCouponList"
 * and the action item's fields. With a negative openMode, it builds an MListView into the
 * container. Null results and non-success statuses are reported through ActionLauncher.showError.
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
import cn.ralrotra.client3368379.view.MListView;

public final class CouponListTask extends AsyncTask<String, Long, CouponListResult> {
   private Context context;
   private ActionItem actionItem;
   private int openMode;
   private ActionInnerItem innerItem;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams layoutParams;
   private Intent intent;
   private LoadingDialog progressDialog;
   private CouponListResult couponList;

   public CouponListTask(Context context, ActionItem actionItem, int openMode, ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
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

   protected final CouponListResult doInBackground(String... params) {
      return this.loadCoupons();
   }

   private CouponListResult loadCoupons() {
      try {
         this.couponList = ApiClient.getCoupons(this.context, this.actionItem.actionParam, 1, 20);
      } catch (Exception e) {
         e.printStackTrace();
         this.progressDialog.dismiss();
      }

      return this.couponList;
   }

   protected final void onPostExecute(CouponListResult result) {
      // The check reads the couponList field, which holds the same object as result once
      // loadCoupons returns.
      if (this.couponList == null) {
         ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.err_fetch_default), null);
      } else if (this.couponList.status.success) {
         // For example, openMode -1 skips the intent and adds an MListView sized by layoutParams.
         if (this.openMode >= 0) {
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("useCouponList", this.couponList);
            this.intent.putExtra("ActionItem", this.actionItem);
            this.intent.putExtra("ZID", this.actionItem.zid);
            this.intent.putExtra("ActionID", this.actionItem.actionId);
            this.intent.putExtra("SourceID", this.actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            if (!this.actionItem.keepHistory) {
               // This is Intent.FLAG_ACTIVITY_NO_HISTORY, applied unless keepHistory is set.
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
            MListView view = new MListView(this.context);
            view.setLayoutParams(this.layoutParams);
            // The list view receives the action item as well as the coupon list, unlike the cart
            // and logistic views.
            view.load((BaseActivity)this.context, this.actionItem, this.couponList);
            this.container.addView(view);
         }
      } else {
         // A status that is not success shows the server's message with that status.
         ActionLauncher.showError((Activity)this.context, this.couponList.status.message, this.couponList.status);
      }

      this.progressDialog.dismiss();
      super.onPostExecute(result);
   }
}
