package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web mode's page client: images come once the page is there; app links go to the URL handler.
 */
final class HtmlWebViewClient extends WebViewClient
{
	private final HtmlModeInitializer initializer;

	HtmlWebViewClient(HtmlModeInitializer initializer)
	{
		this.initializer = initializer;
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		view.getSettings().setBlockNetworkImage(false);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		UrlAction action = ApiClient.handleUrl(initializer.task.activity, url);
		if (action.openInWebView)
		{
			return false;
		}
		if (action.type == UrlActionType.ACTIONGROUP)
		{
			ApiClient.handleUrl(initializer.task.activity, "actionitems:" + Integer.parseInt(action.value));
		}
		return true;
	}
}
