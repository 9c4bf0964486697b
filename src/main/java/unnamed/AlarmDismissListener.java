/*
 * Dialog button listener that closes the AlarmAlert screen when pressed; the dialog and the button
 * index passed in are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
   private AlarmAlert alarmAlert;

   public AlarmDismissListener(AlarmAlert alarmAlert) {
      this.alarmAlert = alarmAlert;
   }

   public final void onClick(DialogInterface dialog, int which) {
      this.alarmAlert.finish();
   }
}
