/*
 * Dialog button handler that does nothing, leaving any dismissal to the dialog itself; the
 * activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {}
  
  public NoOpDialogListener(BaseActivity paramBaseActivity) {}
}
