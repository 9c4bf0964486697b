/*
 * Turns the action item's parameter string into a TID or toUID value behind a loading dialog. It
 * opens WeShopPayActivity for a result with that value and the item's pay type list. The dialog is
 * dismissed in onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3368379.WeShopPayActivity;

public final class PayTask extends AsyncTask<String, Long, Void> {
   private Context context;
   private ActionItem actionItem;
   private LoadingDialog progressDialog;

   public PayTask(Context context, ActionItem actionItem) {
      this.context = context;
      this.actionItem = actionItem;
      this.progressDialog = LoadingDialog.create(context);
      this.progressDialog.show();
   }

   protected final Void doInBackground(String... args) {
      long tid = 0L;
      long toUid = 0L;
      // For example, "TID=42&toUID=7" yields tid 42 and leaves toUid 0, since the loop stops at
      // the first match.
      String[] pairs = this.actionItem.actionParam.split("&");

      // Only the first of TID or toUID found in the parameters is used
      for(int i = 0; i < pairs.length; ++i) {
         // Each matched pair must contain '=' followed by a whole number, or split or
         // Long.parseLong throws.
         if (pairs[i].indexOf("TID") >= 0) {
            tid = Long.parseLong(pairs[i].split("=")[1]);
            break;
         }

         if (pairs[i].indexOf("toUID") >= 0) {
            toUid = Long.parseLong(pairs[i].split("=")[1]);
            break;
         }
      }

      Intent intent = new Intent(this.context, WeShopPayActivity.class);
      intent.putExtra("TID", tid);
      intent.putExtra("toUID", toUid);
      intent.putExtra("PayTypeList", this.actionItem.payTypeList);
      intent.putExtra("ResultCode", 60235);
      ((Activity)this.context).startActivityForResult(intent, 60234);
      // Returns null because Void has no value; dismissing the dialog is left to onPostExecute.
      return null;
   }

   protected final void onPostExecute(Void result) {
      this.progressDialog.dismiss();
      super.onPostExecute(result);
   }
}
