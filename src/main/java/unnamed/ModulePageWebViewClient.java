/*
 * Web view client for module pages. It stops page loads on any SSL error and routes link taps.
 * When a page finishes, it restores images and visibility and clears the loading flag. Mail, map
 * and phone links go to other apps. Other URLs go through ApiClient.handleUrl, which decides
 * whether the web view loads them.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3368379.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {

	public ModulePageWebViewClient(ModulePageView host) {
	    this.view = host;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	    ApiClient.logDebug("AppDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view,
	        SslErrorHandler handler, SslError error) {
	    // cancel() aborts loading the page that has the certificate error.
	    handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
	    ApiClient.logDebug("AppDebug", "onPageFinished");
	    super.onPageFinished(view, url);
	    // Re-enables network images and automatic image loading in case they were held back during
	    // the load, then makes the view visible.
	    view.getSettings().setBlockNetworkImage(false);
	    view.getSettings().setLoadsImagesAutomatically(true);
	    view.setVisibility(View.VISIBLE);
	    ModulePageView.setLoading(this.view, false);
	    // Flushes cookies from memory to storage so that they persist.
	    CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
	    // Returning true stops the web view from loading the URL itself. Only the openInWebView
	    // case returns false.
	    boolean consumeAction = true;
	    if ((url.startsWith("mailto:")) || (url.startsWith("geo:"))
	            || (url.startsWith("tel:"))) {
	        Intent intent = new Intent("android.intent.action.VIEW",
	                Uri.parse(url));
	        ModulePageView.getActivity(this.view).startActivity(intent);
	    } else {
	        UrlAction action = ApiClient.handleUrl(ModulePageView.getActivity(this.view), url);
	        if (action.openInWebView) {
	            super.shouldOverrideUrlLoading(view, url);
	            consumeAction = false;
	        } else if (action.type == ActionType.ACTIONGROUP) {
	            // The value must be a decimal integer, or parseInt throws NumberFormatException.
	            // For example, "12" is handled again as "actionitems:12".
	            int actionGroupId = Integer.parseInt(action.value);
	            ApiClient.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + actionGroupId);
	        }
	    }
	    return consumeAction;
	}

	private ModulePageView view;
}
