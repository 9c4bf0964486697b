package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3368379.main;

public final class DownloadStartListener
  implements DownloadListener
{
  final main activity;

  public DownloadStartListener(main parammain)
  {
    this.activity = parammain;
  }

  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    // Every download asks for confirmation first. Only the URL is passed on; the user agent,
    // content disposition, MIME type and length are ignored.
    new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmClick(this.activity, paramString1)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
