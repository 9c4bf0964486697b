/*
 * Runs on the action view's handler after ActionRunner fails with an exception. It shows an alert
 * with the exception message, whose Retry button restarts loading and whose OK button closes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ActionView;

final class ActionErrorRunnable
  implements Runnable
{
  final ActionRunner parent;
  private Exception error;

  ActionErrorRunnable(ActionRunner paramActionRunner, Exception error)
  {
    this.parent = paramActionRunner;
    this.error = error;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(ActionView.getActivity(this.parent.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(this.error.getMessage()).setPositiveButton(R.string.label_retry, new RetryClickListener(this)).setNegativeButton(R.string.label_ok, new ActionErrorExitListener(this)).show();
      // The load is marked finished only after the dialog is shown; an exception while building or
      // showing the dialog is swallowed and skips this step.
      ActionView.setLoadFinished(this.parent.view, Boolean.valueOf(true));
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
