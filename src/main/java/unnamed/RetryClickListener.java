/*
 * Retry button of the action error dialog: it shows the action view's progress dialog again and
 * reruns the view's load runnable on a new worker thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.ActionView;

final class RetryClickListener
  implements DialogInterface.OnClickListener
{
  private ActionErrorRunnable parent;

  RetryClickListener(ActionErrorRunnable paramActionErrorRunnable)
  {
    this.parent = paramActionErrorRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getProgressDialog(this.parent.parent.view).show();
    new Thread(ActionView.getLoadRunnable(this.parent.parent.view)).start();
  }
}
