/*
 * Runs on the UI thread after ActionRunner gets a response whose status reports failure, passing
 * that status to the view's showResult and then marking the load finished.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ActionView;

final class ActionSuccessRunnable
  implements Runnable
{
  private ApiResult result;
  private ActionRunner parent;

  ActionSuccessRunnable(ActionRunner paramActionRunner, ApiResult paramApiResult)
  {
    this.parent = paramActionRunner;
    this.result = paramApiResult;
  }

  public final void run()
  {
    this.parent.view.showResult(this.result);
    ActionView.setLoadFinished(this.parent.view, Boolean.valueOf(true));
  }
}
