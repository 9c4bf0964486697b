/*
 * Hosts a WebView inflated from a layout, with JavaScript and DOM storage on. Its page, chrome and
 * download handling go to helper objects that are given this view. It registers with the activity
 * for results, so a pending file chooser callback in mUploadMessage gets its answer. back pops
 * historyback together with the WebView's own back step.
 */
package cn.ralrotra.client3368379.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.DownloadPrompt;
import unnamed.HistoryEntry;
import unnamed.PageWebViewClient;
import unnamed.WebChromeHandler;

/**
 * A web page inside the screen, with its links, history, title, file chooser and downloads.
 */
public class InnerWebView extends RelativeLayout implements ActivityResultListener
{
	public BaseActivity context;

	public Handler mHandler = new Handler();

	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();

	public String OrgTitle = "";

	public ValueCallback<Uri> mUploadMessage;

	public WebView webView;

	public InnerWebView(BaseActivity context, ActionItem item)
	{
		this(context, R.layout.inner_web);
		// An empty value falls back to sourceId as the address.
		webView.loadUrl(item.value.length() > 0 ? item.value : item.sourceId);
	}

	protected InnerWebView(BaseActivity context, int layout)
	{
		super(context);
		this.context = context;
		// The layout must contain a WebView with id inner_web.
		inflate(context, layout, this);
		CookieSyncManager.createInstance(context);
		webView = (WebView) findViewById(R.id.inner_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new PageWebViewClient(this));
		webView.setWebChromeClient(new WebChromeHandler(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadPrompt(this));
		context.addActivityResultListener(this);
	}

	public void back()
	{
		// Stack.pop throws EmptyStackException when historyback is empty, so back needs at least
		// one recorded entry.
		historyback.pop();
		webView.goBack();
	}

	public void forward()
	{
		webView.goForward();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 1 && mUploadMessage != null)
		{
			// A cancel, or no data, delivers null and releases the chooser; the callback is then
			// cleared so one result is never delivered twice.
			mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
			mUploadMessage = null;
		}
	}
}
