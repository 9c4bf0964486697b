/*
 * Handles the negative button of the action error dialog by finishing the activity that hosts the
 * action view, reached through the owning ActionErrorRunnable and its ActionRunner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.ActionView;

final class ActionErrorExitListener
  implements DialogInterface.OnClickListener
{
  private ActionErrorRunnable parent;

  ActionErrorExitListener(ActionErrorRunnable paramActionErrorRunnable)
  {
    this.parent = paramActionErrorRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getActivity(this.parent.parent.view).finish();
  }
}
