/*
 * Positive button of the notice dialog: it records the notice's id and check date under
 * NotifyLastID and NotifyLastCheckDate in the activity's settings store, then opens the notice URL
 * with a VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3368379.main;

final class UpdateClickListener
  implements DialogInterface.OnClickListener
{
  private UpdateDialogRunnable parent;

  UpdateClickListener(UpdateDialogRunnable paramUpdateDialogRunnable)
  {
    this.parent = paramUpdateDialogRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    main.getSettingsStore(this.parent.activity).put("NotifyLastID", this.parent.lastId);
    main.getSettingsStore(this.parent.activity).put("NotifyLastCheckDate", this.parent.lastCheckDate);
    // An empty URL is a plain notice, so only the record is saved and nothing is opened.
    if (!this.parent.url.equals(""))
    {
      Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.parent.url));
      this.parent.activity.startActivity(localIntent);
    }
  }
}
