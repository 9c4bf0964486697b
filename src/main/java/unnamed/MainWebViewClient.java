/*
 * Steers the main WebView. Page loads are logged, and any SSL error cancels the load. A finished
 * page swaps the loading indicators for the web panel and bar and clears the loading flag. Clicked
 * links are routed through ApiClient.handleUrl: action and action-group links launch native
 * actions from the loaded content instead of navigating, and only links marked for the WebView are
 * loaded in it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.main;

public final class MainWebViewClient extends WebViewClient
{
  private main activity;

  public MainWebViewClient(main activity)
  {
    this.activity = activity;
  }

  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    ApiClient.logDebug("AppDebug", "onPageStarted:" + url);
  }

  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Cancelling makes the WebView refuse the page rather than proceed past the certificate
    // problem.
    handler.cancel();
  }

  public final void onPageFinished(WebView view, String url)
  {
    ApiClient.logDebug("AppDebug", "onPageFinished");
    super.onPageFinished(view, url);
    // Image loading is switched back on once the page has finished, undoing any earlier blocking
    // of network images on this view.
    view.getSettings().setBlockNetworkImage(false);
    view.getSettings().setLoadsImagesAutomatically(true);
    view.setVisibility(View.VISIBLE);
    this.activity.findViewById(R.id.loading).setVisibility(View.GONE);
    this.activity.findViewById(R.id.web_loading).setVisibility(View.GONE);
    this.activity.findViewById(R.id.web_panel).setVisibility(View.VISIBLE);
    this.activity.findViewById(R.id.web_bar).setVisibility(View.VISIBLE);
    main.setPageLoaded(true);
    main.setLoading(this.activity, false);
    // Flushes the cookies set by the page to persistent storage.
    CookieSyncManager.getInstance().sync();
  }

  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    ApiClient.logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);
    UrlAction urlAction = ApiClient.handleUrl(this.activity, url);
    if (urlAction.type == UrlActionType.ACTION)
    {
      // The link value is an index into the content's actions. With 3 actions, the value "2"
      // launches actions[2] and the value "3" is ignored.
      if (main.getContent(this.activity).actions.size() > Integer.parseInt(urlAction.value))
      {
        ActionItem item = main.getContent(this.activity).actions.get(Integer.parseInt(urlAction.value));
        ActionLauncher.launch(this.activity, item, null);
      }
    }
    else if (urlAction.type == UrlActionType.ACTIONGROUP)
    {
      int groupId = Integer.parseInt(urlAction.value);
      boolean found = false;
      // Every group with a matching id is launched, so duplicate ids launch more than once. found
      // is set even for an empty group, which then launches nothing and keeps the fallback below
      // from running.
      for (ActionGroup group : main.getContent(this.activity).groups)
      {
        if (group.id == groupId)
        {
          if (group.items.size() > 1)
          {
            ActionInnerItem innerItem = new ActionInnerItem(true, group, null);
            ActionLauncher.launch(this.activity, group.items.get(0), innerItem);
            found = true;
          }
          else
          {
            if (group.items.size() == 1)
              ActionLauncher.launch(this.activity, group.items.get(0), null);
            found = true;
          }
        }
      }
      // no matching group: let the URL handler deal with the item list
      if (!found)
        ApiClient.handleUrl(this.activity, "actionitems:" + groupId);
    }
    else if (urlAction.openInWebView)
    {
      // Returning false lets the WebView load the URL itself.
      super.shouldOverrideUrlLoading(view, url);
      return false;
    }
    // Returning true tells the WebView the URL was handled here, so it does not navigate. This
    // covers action links, group links and any link not marked for the WebView.
    return true;
  }
}
