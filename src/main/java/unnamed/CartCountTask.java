/*
 * Fetches the shopping cart count in the background and applies it on the UI thread. The count is
 * saved in MyApplication.cartCount. It is then shown on a badge TextView, or, when an adapter is
 * given, the adapter is redrawn instead. Failures open an error through ActionLauncher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.R;

public final class CartCountTask extends AsyncTask<String, Long, CartCountResult> {
   /**
    * Set by loadCartCount on the worker thread and read again in onPostExecute, where it is the
    * same object passed in as result.
    */
   private CartCountResult cartCount;
   private Context context;
   private TextView countView;
   private HomeItemAdapter adapter;
   private boolean hideIfZero = false;

   public CartCountTask(Context context, TextView countView, HomeItemAdapter adapter, boolean hideIfZero) {
      this.context = context;
      this.countView = countView;
      this.adapter = adapter;
      this.hideIfZero = hideIfZero;
   }

   protected final CartCountResult doInBackground(String... params) {
      return this.loadCartCount();
   }

   private CartCountResult loadCartCount() {
      try {
         Context context = this.context;
         // The URL is built from the server base, the cart path with AppConfig.pageExtension, then
         // '?' and the common parameters.
         String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsShopCartListSimple." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
         this.cartCount = new CartCountResult(HttpClient.fetch(context, url, 0, true, false));
      } catch (Exception e) {
         e.printStackTrace();
      }

      return this.cartCount;
   }

   protected final void onPostExecute(CartCountResult result) {
      if (result == null) {
         ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.err_fetch_default), null);
      } else {
         if (result.status.success) {
            MyApplication.cartCount = this.cartCount.count;
            // The badge is only touched when no adapter was given; with an adapter, only
            // notifyDataSetChanged runs.
            if (this.countView != null && this.adapter == null) {
               // For example, a count of 0 with hideIfZero false still shows "0", and a count of 3
               // shows "3" either way.
               if (this.cartCount.count > 0 || !this.hideIfZero) {
                  // 0 is View.VISIBLE and 8 is View.GONE.
                  this.countView.setVisibility(View.VISIBLE);

                  this.countView.setText("" + this.cartCount.count);
               } else {
                  // A count of zero or below hides the badge when hideIfZero is set.
                  this.countView.setVisibility(View.GONE);
               }
            }

            if (this.adapter != null) {
               this.adapter.notifyDataSetChanged();
            }
         } else {
            ActionLauncher.showError((Activity)this.context, result.status.message, result.status);
         }

      }
      super.onPostExecute(result);
   }
}
