package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3368379.main;

public final class LoadErrorDialogRunnable
  implements Runnable
{
  final main activity;
  private Exception error;

  public LoadErrorDialogRunnable(main parammain, Exception paramException)
  {
    this.activity = parammain;
    this.error = paramException;
  }

  /**
   * Offers retry or exit after the content load fails. The message is the exception's own text,
   * possibly null.
   */
  public final void run()
  {
    new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new RetryLoadClickListener(this)).setNegativeButton(2131165275, new LoadErrorExitListener(this)).show();
  }
}
