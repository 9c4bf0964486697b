/*
 * Retry button of the content load error dialog: it sets the activity's loading flag and starts
 * its content load runnable on a new thread, the same way GpsLocationListener starts the first
 * load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.main;

final class RetryLoadClickListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialogRunnable parent;

  RetryLoadClickListener(LoadErrorDialogRunnable paramLoadErrorDialogRunnable)
  {
    this.parent = paramLoadErrorDialogRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ApiClient.log("loadContent Start 4");
    main.setLoading(this.parent.activity, true);
    new Thread(main.getLoadContentRunnable(this.parent.activity)).start();
  }
}
