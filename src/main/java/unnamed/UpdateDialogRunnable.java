package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.main;

/**
 * Shows an update notice. lastId and lastCheckDate are stored only when the positive button is
 * pressed.
 */
public final class UpdateDialogRunnable
  implements Runnable
{
  final main activity;
  final String url;
  private String message;
  final String lastId;
  final String lastCheckDate;

  public UpdateDialogRunnable(main parammain, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    this.activity = parammain;
    this.url = paramString1;
    this.message = paramString2;
    this.lastId = paramString3;
    this.lastCheckDate = paramString4;
  }

  public final void run()
  {
    String str1 = this.activity.getString(R.string.notice_open);
    String str2 = this.activity.getString(R.string.notice_later);
    // An empty url means there is nothing to open, so other button labels are used. The url must
    // not be null.
    if (this.url.equals(""))
    {
      str1 = this.activity.getString(R.string.notice_ok);
      str2 = this.activity.getString(R.string.notice_close);
    }
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.notice_title).setMessage(this.message).setPositiveButton(str1, new UpdateClickListener(this)).setNegativeButton(str2, new UpdateCancelListener(this)).show();
  }
}
