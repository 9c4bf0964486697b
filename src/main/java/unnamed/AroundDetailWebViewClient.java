/*
 * Controls page loading for the shop detail web view. Load errors become a toast posted to the
 * detail view's UI handler, any SSL error cancels the load, and a finished page lets network
 * images load and syncs cookies. Each URL the page navigates to goes through ApiClient.handleUrl,
 * whose UrlAction decides whether the web view loads it or the app handles it. One redirect host
 * is first offered to an app from a fixed package, if one is installed.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3368379.view.WeShopAroundDetailView;

import java.util.Iterator;

public final class AroundDetailWebViewClient extends WebViewClient
{

	final WeShopAroundDetailView view;
	
    public AroundDetailWebViewClient(WeShopAroundDetailView weshoparounddetailview)
    {
        super();
        view = weshoparounddetailview;
    }

    @Override
    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
    	// Only the description reaches the toast; the error code and failing URL are dropped.
    	WeShopAroundDetailView.getUiHandler(view).post(new WebErrorToastRunnable(this, description));
    }

    @Override
    @TargetApi(value = 8)
    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror)
    {
        // Cancelling makes a page with any certificate problem fail to load instead of proceeding.
        sslerrorhandler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webview, String url)
    {
        // Lets network images load; if image loading was blocked for this page, images appear only
        // from this point.
        webview.getSettings().setBlockNetworkImage(false);
        // Flushes cookies from memory to storage so they persist after the page finishes.
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(webview, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {

        // true tells the web view that the app took the URL, and false lets the web view load it
        // itself.
        boolean flag = true;
        // Computed before the redirect check, so handleUrl runs even for redirect URLs, whose
        // result is then unused.
        UrlAction urlaction = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(view), url);
        if (url.startsWith("http://redirect.simba.taobao.com"))
        {
        	// opened in the Taobao app only when it is installed
        	Uri uri = Uri.parse(url);            
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Looks through the activities that can view the URL for one from the named package.
            // If none matches, nothing is started, and in both cases false lets the web view load
            // the URL as well.
            for(Iterator iterator = WeShopAroundDetailView.getActivity(view).getPackageManager().queryIntentActivities(intent,0).iterator(); iterator.hasNext();)
            {
                ResolveInfo resolveinfo = (ResolveInfo)iterator.next();
                if (resolveinfo.activityInfo.packageName.equals("com.taobao.taobao")){
                    intent.setPackage(resolveinfo.activityInfo.packageName);
                    WeShopAroundDetailView.getActivity(view).startActivity(intent);
                    break;
                }                
            }
            return false;
        }else if(urlaction.openInWebView){
            // The super call's result is ignored; returning false lets the web view load the page.
            super.shouldOverrideUrlLoading(webview, url);
            flag = false;
        }else if(urlaction.type == UrlActionType.ACTIONGROUP){
            // The action value must be an integer string, or NumberFormatException leaves this
            // callback. For the value 12 the follow-up URL is "actionitems:12", and true is
            // returned.
            int i = Integer.parseInt(urlaction.value);
            ApiClient.handleUrl(WeShopAroundDetailView.getActivity(view), (new StringBuilder()).append("actionitems:").append(i).toString());
        }
        return flag;
    }
}
