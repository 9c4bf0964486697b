/*
 * Shows a notice dialog built from a message and an optional URL, and must run on the UI thread
 * because it shows a dialog. The positive button goes to UpdateClickListener, which saves lastId
 * and lastCheckDate and opens the URL. The negative button goes to UpdateCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.main;

public final class UpdateDialogRunnable
  implements Runnable
{
  final main activity;
  final String url;
  private String message;
  final String lastId;
  final String lastCheckDate;

  public UpdateDialogRunnable(main activity, String url, String message, String lastId, String lastCheckDate)
  {
    this.activity = activity;
    this.url = url;
    this.message = message;
    this.lastId = lastId;
    this.lastCheckDate = lastCheckDate;
  }

  public final void run()
  {
    String positiveLabel = this.activity.getString(R.string.notice_open);
    String negativeLabel = this.activity.getString(R.string.notice_later);
    // An empty URL has nothing to open, so the open and later labels are replaced by ok and close;
    // for example, a message-only notice shows ok and close.
    if (this.url.equals(""))
    {
      positiveLabel = this.activity.getString(R.string.notice_ok);
      negativeLabel = this.activity.getString(R.string.notice_close);
    }
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.notice_title).setMessage(this.message).setPositiveButton(positiveLabel, new UpdateClickListener(this)).setNegativeButton(negativeLabel, new UpdateCancelListener(this)).show();
  }
}
