/*
 * Dialog button listener that leaves the alarm screen for the main activity. It copies the notice
 * data held in ZhuiNoticeInfo into intent extras, then finishes the AlarmAlert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3368379.AlarmAlert;
import cn.ralrotra.client3368379.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
   private ZhuiNoticeInfo alarmData;
   private AlarmAlert alarmAlert;

   public AlarmOpenListener(AlarmAlert alarmAlert, ZhuiNoticeInfo alarmData) {
      this.alarmAlert = alarmAlert;
      this.alarmData = alarmData;
   }

   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent(this.alarmAlert, main.class);
      // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
      intent.addFlags(268435456);
      Bundle extras = new Bundle();
      // Each extra key is copied from one notice field, and the receiving screen must read the
      // same key strings.
      extras.putInt("SCID", this.alarmData.scId);
      extras.putInt("SoftID", this.alarmData.softId);
      extras.putLong("NewLastID", this.alarmData.newLastId);
      extras.putString("NewContent", this.alarmData.newContent);
      extras.putInt("ZhuiType", this.alarmData.zhuiType);
      extras.putInt("ZhuiID", this.alarmData.zhuiId);
      intent.putExtras(extras);
      this.alarmAlert.startActivity(intent);
      // Finishing after startActivity closes the alert so it does not stay behind the opened main
      // screen.
      this.alarmAlert.finish();
   }
}
