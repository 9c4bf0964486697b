package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3368379.main;

public final class MainWebViewClient extends WebViewClient
{
  private main activity;

  public MainWebViewClient(main parammain)
  {
    this.activity = parammain;
  }

  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    ApiClient.logDebug("AppDebug", "onPageStarted:" + paramString);
  }

  /**
   * Any SSL error cancels the load instead of proceeding.
   */
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    paramSslErrorHandler.cancel();
  }

  /**
   * The page is ready: image loading is turned back on and the web view shown. The surrounding
   * views are swapped, loading is flagged done, and cookies are synced.
   */
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    ApiClient.logDebug("AppDebug", "onPageFinished");
    super.onPageFinished(paramWebView, paramString);
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    paramWebView.setVisibility(0);
    this.activity.findViewById(2131362066).setVisibility(8);
    this.activity.findViewById(2131362073).setVisibility(8);
    this.activity.findViewById(2131362070).setVisibility(0);
    this.activity.findViewById(2131362072).setVisibility(0);
    main.setPageLoaded(true);
    main.setLoading(this.activity, false);
    CookieSyncManager.getInstance().sync();
  }

  /**
   * Returning true means the app handled the URL itself. False lets the WebView load it.
   */
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    ApiClient.logDebug("AppDebug", "shouldOverrideUrlLoading:" + paramString);
    UrlAction localUrlAction = ApiClient.handleUrl(this.activity, paramString);
    if (localUrlAction.type == UrlActionType.ACTION)
    {
      // An out-of-range action index is ignored. A non-numeric value throws NumberFormatException.
      if (main.getContent(this.activity).actions.size() > Integer.parseInt(localUrlAction.value))
      {
        ActionItem localActionItem2 = (ActionItem)main.getContent(this.activity).actions.get(Integer.parseInt(localUrlAction.value));
        ActionLauncher.launch(this.activity, localActionItem2, null);
      }
    }
    else if (localUrlAction.type == UrlActionType.ACTIONGROUP)
    {
      int j = Integer.parseInt(localUrlAction.value);
      int i = 0;
      // There is no break, so every group with this id is launched. A matching group with no items
      // launches nothing but still counts as found.
      for (int k = 0; k < main.getContent(this.activity).groups.size(); k++)
      {
        if (((ActionGroup)main.getContent(this.activity).groups.get(k)).id == j)
        {
          if (((ActionGroup)main.getContent(this.activity).groups.get(k)).items.size() > 1)
          {
            // A group with several items opens its first item with the whole group attached.
            ActionInnerItem localActionInnerItem = new ActionInnerItem(true, (ActionGroup)main.getContent(this.activity).groups.get(k), null);
            ActionLauncher.launch(this.activity, (ActionItem)((ActionGroup)main.getContent(this.activity).groups.get(k)).items.get(0), localActionInnerItem);
            i = 1;
          }
          else
          {
            if (((ActionGroup)main.getContent(this.activity).groups.get(k)).items.size() == 1)
              ActionLauncher.launch(this.activity, (ActionItem)((ActionGroup)main.getContent(this.activity).groups.get(k)).items.get(0), null);
            i = 1;
          }
        }
      }
      // no matching group: let the URL handler deal with the item list
      if (i == 0)
        ApiClient.handleUrl(this.activity, "actionitems:" + j);
    }
    else if (localUrlAction.openInWebView)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    return true;
  }
}
