/*
 * Sets up the HTML-mode screen. It looks up the toolbar buttons and hands them to the activity,
 * and attaches click and touch listeners only when the toolbar is enabled. It then configures the
 * WebView and loads the page. Each listener and client created here receives this initializer and
 * reaches the activity through task. Because it calls findViewById and WebView methods, it has to
 * run on the UI thread.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.HtmlModeActivity;
import cn.ralrotra.client3368379.JavascriptInterface;
import cn.ralrotra.client3368379.R;

final class HtmlModeInitializer implements Runnable {
  final HtmlModeLoadRunnable task;

  final HtmlModeLoadRunnable owner;
  
public void run() {
 this.task.activity.baseUrl = "";
 // pageTitle takes the URL from webModeInfo and is the address loaded at the end of run.
 this.task.activity.pageTitle = this.task.activity.webModeInfo.url;
 HtmlModeActivity.setBottomBar(this.task.activity, (LinearLayout)this.task.activity.findViewById(R.id.html_view_bottombar));
 HtmlModeActivity.setBackButton(this.task.activity, (ImageView)this.task.activity.findViewById(R.id.html_view_btn_back));
 HtmlModeActivity.setForwardButton(this.task.activity, (ImageView)this.task.activity.findViewById(R.id.html_view_btn_forward));
 HtmlModeActivity.setCloseButton(this.task.activity, (ImageView)this.task.activity.findViewById(R.id.html_view_btn_close));
 HtmlModeActivity.setRefreshButton(this.task.activity, (ImageView)this.task.activity.findViewById(R.id.html_view_btn_refresh));
 HtmlModeActivity.setHomeButton(this.task.activity, (ImageView)this.task.activity.findViewById(R.id.html_view_btn_home));
 HtmlModeActivity.setMenuButton(this.task.activity, (ImageView)this.task.activity.findViewById(R.id.html_view_btn_menu));
 // The menu button is hidden whichever branch below runs.
 HtmlModeActivity.getMenuButton(this.task.activity).setVisibility(View.GONE);
 // With the toolbar disabled, only home, close and the bottom bar are hidden; back, forward and
 // refresh stay visible but get no listeners.
 if (this.task.activity.webModeInfo.toolbarEnabled) {
   HtmlModeActivity.getBackButton(this.task.activity).setOnClickListener(new HtmlBackClickListener(this));
   HtmlModeActivity.getForwardButton(this.task.activity).setOnClickListener(new HtmlForwardClickListener(this));
   HtmlModeActivity.getRefreshButton(this.task.activity).setOnClickListener(new HtmlRefreshClickListener(this));
   HtmlModeActivity.getHomeButton(this.task.activity).setOnClickListener(new HtmlHomeClickListener(this));
   // The home button gets both a click listener and a touch listener.
   HtmlModeActivity.getHomeButton(this.task.activity).setOnTouchListener(new HtmlTouchListener(this));
   // The close button gets only a touch listener, no click listener.
   HtmlModeActivity.getCloseButton(this.task.activity).setOnTouchListener(new HtmlDragListener(this));
 } else {
   HtmlModeActivity.getHomeButton(this.task.activity).setVisibility(View.GONE);
   HtmlModeActivity.getCloseButton(this.task.activity).setVisibility(View.GONE);
   HtmlModeActivity.getBottomBar(this.task.activity).setVisibility(View.GONE);
 } 
 this.task.activity.webView = (WebView)this.task.activity.findViewById(R.id.html_view_webview);
 // JavaScript must be on for the interface added below to be callable from the page.
 this.task.activity.webView.getSettings().setJavaScriptEnabled(true);
 this.task.activity.webView.getSettings().setSaveFormData(false);
 this.task.activity.webView.getSettings().setSavePassword(false);
 this.task.activity.webView.getSettings().setSupportZoom(false);
 this.task.activity.webView.setScrollBarStyle(0);
 this.task.activity.webView.requestFocus(130);
 this.task.activity.webView.getSettings().setDatabaseEnabled(true);
 this.task.activity.webView.getSettings().setDomStorageEnabled(true);
 // The chrome client wraps a plain WebChromeClient.
 this.task.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
 this.task.activity.webView.setOnTouchListener(new ToolbarTouchListener(this));
 this.task.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
 this.task.activity.webView.getSettings().setSupportMultipleWindows(false);
 this.task.activity.webView.getSettings().setUseWideViewPort(true);
 this.task.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
 this.task.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
 // Page scripts reach the JavascriptInterface under the global name "zhuievent".
 this.task.activity.webView.addJavascriptInterface(new JavascriptInterface(this.task.activity), "zhuievent");
 this.task.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
 // Network images start out blocked; they stay blocked unless setBlockNetworkImage(false) is
 // called later.
 this.task.activity.webView.getSettings().setBlockNetworkImage(true);
 // Loading comes after every setting and client above is in place, so the first page is handled by
 // them.
 this.task.activity.webView.loadUrl(this.task.activity.pageTitle);
 ApiClient.logDebug("ZhuiDebug", this.task.activity.pageTitle);
}
  
  HtmlModeInitializer(HtmlModeLoadRunnable paramTask) {
    this.task = paramTask;
    // task and owner refer to the same runnable.
    this.owner = paramTask;
  }
}
