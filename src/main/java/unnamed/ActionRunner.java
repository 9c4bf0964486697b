package unnamed;

import cn.ralrotra.client3368379.view.ActionView;

/**
 * Fetches the view's action off the calling thread and reports back. Every path dismisses the
 * progress dialog first, then shows content, posts the result or posts the error.
 */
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
      ActionView.setResponse(this.view, ApiClient.requestAction(ActionView.getActivity(this.view), ActionView.getAction(this.view).requestType, ActionView.getAction(this.view).requestId, ActionView.getAction(this.view).requestUrl, ActionView.getAction(this.view).requestParams, ActionView.getAction(this.view), false));
      ActionView.getProgressDialog(this.view).dismiss();
      if (!ActionView.getResponse(this.view).result.success)
      {
        ApiResult localApiResult = ActionView.getResponse(this.view).result;
        // An unsuccessful result is handed to the view's handler to show, instead of being shown
        // from this thread.
        this.view.handler.post(new ActionSuccessRunnable(this, localApiResult));
        return;
      }
      ActionView.showContent(this.view);
      ActionView.setLoadFinished(this.view, Boolean.valueOf(true));
      return;
    }
    catch (Exception paramExcption)
    {
      ActionView.getProgressDialog(this.view).dismiss();
      this.view.handler.post(new ActionErrorRunnable(this, paramExcption));
    }
  }
}
