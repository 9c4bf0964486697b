/*
 * Loads an action's content on a worker thread. It fetches the response for the view's action item
 * through ApiClient, stores it on the view and dismisses the progress dialog, then either shows
 * the content or posts a runnable to the view's handler. A failing status goes to
 * ActionSuccessRunnable and a thrown exception goes to ActionErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ActionView;

public final class ActionRunner implements Runnable
{
  final ActionView view;

  public ActionRunner(ActionView paramActionView)
  {
    this.view = paramActionView;
  }

  public final void run()
  {
    try
    {
      ActionView.setResponse(this.view, ApiClient.fetchAction(ActionView.getActivity(this.view), ActionView.getActionItem(this.view).zid, ActionView.getActionItem(this.view).actionId, ActionView.getActionItem(this.view).sourceId, ActionView.getActionItem(this.view).actionParam, ActionView.getActionItem(this.view), false));
      ActionView.getProgressDialog(this.view).dismiss();
      // A response whose status reports failure is not shown as content; its status object is
      // posted so the view can display it on the UI thread.
      if (!ActionView.getResponse(this.view).status.success)
      {
        ApiResult localApiResult = ActionView.getResponse(this.view).status;
        this.view.handler.post(new ActionSuccessRunnable(this, localApiResult));
        return;
      }
      ActionView.showContent(this.view);
      ActionView.setLoadFinished(this.view, Boolean.valueOf(true));
      return;
    }
    catch (Exception exception)
    {
      // The progress dialog is dismissed on the exception path as well, before the error alert is
      // posted.
      ActionView.getProgressDialog(this.view).dismiss();
      this.view.handler.post(new ActionErrorRunnable(this, exception));
    }
  }
}
