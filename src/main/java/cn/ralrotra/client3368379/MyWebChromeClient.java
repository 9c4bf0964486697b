/*
 * Bridges WebView file inputs to the openFileChooser forms and forwards page events.
 * onShowFileChooser takes the first accepted MIME type, or "" when there is none, and calls the
 * three-argument form. That form falls through to the two-argument form and then the one-argument
 * form, so a subclass may override any one of them. A single Uri coming back is wrapped in a
 * one-element array, and null stays null. Progress and title changes go on to the wrapped client
 * when one was given.
 */
package cn.ralrotra.client3368379;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client whose file inputs reach the openFileChooser forms that its subclasses write,
 * on every platform version.
 */
public class MyWebChromeClient extends WebChromeClient
{
	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client)
	{
		this.client = client;
	}

	public void openFileChooser(ValueCallback<Uri> callback)
	{
	}

	public void openFileChooser(ValueCallback<Uri> callback, String acceptType)
	{
		openFileChooser(callback);
	}

	public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture)
	{
		openFileChooser(callback, acceptType);
	}

	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params)
	{
		String[] types = params.getAcceptTypes();
		openFileChooser(new ValueCallback<Uri>()
		{
			public void onReceiveValue(Uri uri)
			{
				callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, types.length > 0 ? types[0] : "", "");
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int progress)
	{
		if (client != null)
		{
			client.onProgressChanged(view, progress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title)
	{
		if (client != null)
		{
			client.onReceivedTitle(view, title);
		}
	}
}
