/*
 * Reports a content load failure to the user with an alert showing the exception message. Its
 * Retry button starts the load again through RetryLoadClickListener, and its Exit button goes to
 * LoadErrorExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3368379.R;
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

  public final void run()
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(this.error.getMessage()).setPositiveButton(R.string.label_retry, new RetryLoadClickListener(this)).setNegativeButton(R.string.label_exit, new LoadErrorExitListener(this)).show();
  }
}
