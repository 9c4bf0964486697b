package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3368379.view.ActionView;

final class ActionErrorRunnable
  implements Runnable
{
  final ActionRunner parent;
  private Exception error;

  ActionErrorRunnable(ActionRunner paramActionRunner, Exception paramExcption)
  {
    this.parent = paramActionRunner;
    this.error = paramExcption;
  }

  /**
   * Offers retry or exit for a failed action. If building the dialog throws, the exception is
   * swallowed and loading is not marked finished.
   */
  public final void run()
  {
    try
    {
      // The message is the exception's own text, which may be null.
      new AlertDialog.Builder(ActionView.getActivity(this.parent.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new RetryClickListener(this)).setNegativeButton(2131165225, new ExitClickListener2(this)).show();
      ActionView.setLoadFinished(this.parent.view, Boolean.valueOf(true));
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
