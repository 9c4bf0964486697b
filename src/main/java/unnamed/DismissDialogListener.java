/*
 * Dialog button listener that just dismisses the dialog it was clicked in; the activity passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.BaseActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public DismissDialogListener(BaseActivity activity) {
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
