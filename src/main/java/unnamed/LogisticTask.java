/*
 * Loads logistic details for the action item's parameter through ApiClient.getLogistic behind a
 * loading dialog, then displays them. With openMode 0 or 1, the result travels as the
 * "LogisticInfo" extra, with the action item's fields, to a new BaseActivity. With a negative
 * openMode, a WeShopLogisticView is filled and added to the container.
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
import cn.ralrotra.client3368379.view.WeShopLogisticView;

public final class LogisticTask extends AsyncTask<String, Long, LogisticResult> {
   private Context context;
   private ActionItem actionItem;
   private int openMode;
   private ActionInnerItem innerItem;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams layoutParams;
   private Intent intent;
   private LoadingDialog progressDialog;
   private LogisticResult logisticInfo;

   public LogisticTask(Context context, ActionItem actionItem, int openMode, ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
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

   protected final LogisticResult doInBackground(String... params) {
      return this.loadLogistic();
   }

   private LogisticResult loadLogistic() {
      try {
         // Any exception is printed and leaves logisticInfo null, so onPostExecute shows the
         // default fetch error.
         this.logisticInfo = ApiClient.getLogistic(this.context, this.actionItem.actionParam);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return this.logisticInfo;
   }

   protected final void onPostExecute(LogisticResult result) {
      if (result == null) {
         ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.err_fetch_default), null);
      } else if (result.status.success) {
         // For example, openMode 1 builds the intent and starts it for a result, while openMode -1
         // builds only the inline view.
         if (this.openMode >= 0) {
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("LogisticInfo", this.logisticInfo);
            this.intent.putExtra("ActionItem", this.actionItem);
            this.intent.putExtra("ZID", this.actionItem.zid);
            this.intent.putExtra("ActionID", this.actionItem.actionId);
            this.intent.putExtra("SourceID", this.actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            if (!this.actionItem.keepHistory) {
               // This is Intent.FLAG_ACTIVITY_NO_HISTORY, so the opened screen leaves no
               // back-stack entry unless keepHistory is set.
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
            WeShopLogisticView view = new WeShopLogisticView(this.context);
            view.setLayoutParams(this.layoutParams);
            view.load((BaseActivity)this.context, this.logisticInfo);
            this.container.addView(view);
         }
      } else {
         // A failed status shows the server's message; here the context is cast to BaseActivity,
         // not just Activity.
         ActionLauncher.showError((BaseActivity)this.context, result.status.message, result.status);
      }

      // Dismissed after whichever branch ran.
      this.progressDialog.dismiss();
      super.onPostExecute(result);
   }
}
