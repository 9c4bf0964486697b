/*
 * Dialog button handler that ends the app. It sets the activity reached through the home-button
 * listener to RESULT_OK, asks the application to exit, then terminates the process with
 * System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3368379.MyApplication;

final class ExitDialogConfirmListener implements DialogInterface.OnClickListener {
  private HtmlHomeClickListener listener;
  
public void onClick(DialogInterface paramDialogInterface, int paramInt) {
 this.listener.initializer.task.activity.setResult(Activity.RESULT_OK);
 MyApplication.instance.exitApp();
 System.exit(0);
}
  
  ExitDialogConfirmListener(HtmlHomeClickListener paramListener) {
    this.listener = paramListener;
  }
}
