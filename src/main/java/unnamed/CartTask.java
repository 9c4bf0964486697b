/*
 * Loads the shopping cart through ApiClient.getCart behind a loading dialog, then shows it in one
 * of two ways. With openMode 0 or 1, the result and the action item's fields go as extras to a new
 * BaseActivity, started plainly or for a result. With a negative openMode, a WeShopCartView is
 * built and added to the given container. The error path and mode 1 cast the context to Activity,
 * and the inline view casts it to BaseActivity.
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
import cn.ralrotra.client3368379.view.WeShopCartView;

public final class CartTask extends AsyncTask<String, Long, CartResult> {
   private Context context;
   private ActionItem actionItem;
   private int openMode;
   private ActionInnerItem innerItem;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams layoutParams;
   private Intent intent;
   private LoadingDialog progressDialog;
   private CartResult cartInfo;

   public CartTask(Context context, ActionItem actionItem, int openMode, ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
      this.context = context;
      this.actionItem = actionItem;
      this.openMode = openMode;
      this.innerItem = innerItem;
      this.container = container;
      this.layoutParams = layoutParams;
      // The dialog is shown in the constructor, so the task must be created on the UI thread;
      // onPostExecute dismisses it after whichever branch runs.
      this.progressDialog = LoadingDialog.create(context);
      this.progressDialog.show();
   }

   protected final CartResult doInBackground(String... params) {
      return this.loadCart();
   }

   private CartResult loadCart() {
      try {
         // An exception is printed and leaves cartInfo null, which onPostExecute reports with the
         // default fetch error.
         this.cartInfo = ApiClient.getCart(this.context);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return this.cartInfo;
   }

   protected final void onPostExecute(CartResult result) {
      if (result == null) {
         ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.err_fetch_default), null);
      } else if (result.status.success) {
         // A negative openMode shows the cart inline in the container instead of opening a screen.
         if (this.openMode >= 0) {
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("ShopCartListInfo", this.cartInfo);
            this.intent.putExtra("ActionItem", this.actionItem);
            this.intent.putExtra("ZID", this.actionItem.zid);
            this.intent.putExtra("ActionID", this.actionItem.actionId);
            this.intent.putExtra("SourceID", this.actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            if (!this.actionItem.keepHistory) {
               // This is Intent.FLAG_ACTIVITY_NO_HISTORY, unless actionItem keeps history.
               this.intent.setFlags(1073741824);
            }

            // Mode 0 starts BaseActivity plainly. Mode 1 starts it with request code 60234, so the
            // calling activity's onActivityResult receives the outcome.
            if (this.openMode == 0) {
               this.context.startActivity(this.intent);
            } else if (this.openMode == 1) {
               ((Activity)this.context).startActivityForResult(this.intent, 60234);
            }
         } else {
            WeShopCartView view = new WeShopCartView(this.context);
            view.setLayoutParams(this.layoutParams);
            view.load((BaseActivity)this.context, this.cartInfo);
            this.container.addView(view);
         }
      } else {
         // A response whose status is not success shows the server's message together with its
         // status.
         ActionLauncher.showError((Activity)this.context, result.status.message, result.status);
      }

      this.progressDialog.dismiss();
      super.onPostExecute(result);
   }
}
