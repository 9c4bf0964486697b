/*
 * Connects navigation in the InnerWebView to app logic. Load errors and title changes are posted
 * to the view's handler, visited URLs are pushed onto its back history, and every link goes
 * through ApiClient.handleUrl to decide whether the web view loads it. SSL errors cancel the load,
 * and each finished page turns network images back on and syncs cookies.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3368379.view.InnerWebView;

import java.util.List;

public final class PageWebViewClient extends WebViewClient {
		
				final InnerWebView webView;
	
				public PageWebViewClient(InnerWebView webView) {
					this.webView = webView;
				}
	
				/*
				 * 加载网页错误
				 */
				@Override
				public final void onReceivedError(WebView view, int errorCode,String description, String failingUrl) { 
					// The error is posted to the view's handler with its description, not shown
					// from this callback.
					webView.mHandler.post(new ErrorMessageTask(PageWebViewClient.this,description));  
				}
	
				/*
				 * SSL错误处理
				 */
				@Override
				@TargetApi(Build.VERSION_CODES.FROYO)
				public final void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
					handler.cancel(); // 证书无效时取消加载
				}
	
				/*
				 * 浏览纪录，来支持前进后退
				 */
				@Override
				public final void doUpdateVisitedHistory(WebView view, String url,boolean isReload) {
					// Server jump URLs, which contain "Jump.aspx?" and start with the configured
					// server URL, stay out of history; any other URL is pushed, reloads included.
					if (url.indexOf("Jump.aspx?") < 0
							|| !url.startsWith(AppConfig.getServerUrl( view.getContext(),""))) {
						webView.historyback.push(new HistoryEntry(url, false, true));
					}
				}
	
				/*
				 * 加载结束
				 */
				@Override
				public final void onPageFinished(WebView view, String url) {
					// Lifts the image blocking set before data was loaded, now that the page is
					// done.
					view.getSettings().setBlockNetworkImage(false);
					webView.OrgTitle = view.getTitle();
					// A null title becomes empty, so the title update task always gets a string.
					if (webView.OrgTitle == null) {
						webView.OrgTitle = "";
					}
					webView.mHandler.post(new TitleUpdateTask(PageWebViewClient.this));
					// Syncs cookies to persistent storage after each finished page.
					CookieSyncManager.getInstance().sync();  
					super.onPageFinished(view, url);
				}
	
				/*
				 * 动作加载处理，即加载每次请求
				 */
				@Override
				public final boolean shouldOverrideUrlLoading(WebView view, String url) {
					// true means the app handles the URL itself and the web view does not load it.
					boolean result = true;
					// handleUrl runs before the redirect check, so it is called for every URL,
					// including the redirect host below.
					UrlAction urlaction = ApiClient.handleUrl(webView.context,url);
					// For this redirect host, the intent is bound to one specific installed
					// package and started if that package is found; either way, returning false
					// lets the web view load the URL as well.
					if (url.startsWith("http://redirect.simba.taobao.com")) {
						Uri data = Uri.parse(url); // 生成Uri对象
						Intent Intent_Taobao = new Intent("android.intent.action.VIEW", data);
						PackageManager packageManager = webView.context.getPackageManager();
						List<ResolveInfo> apps = packageManager.queryIntentActivities( Intent_Taobao, 0);
						for (ResolveInfo info : apps) {
							if (info.activityInfo.packageName.equals("com.taobao.taobao")) { // 判断是否已经安装手机淘宝
								Intent_Taobao.setPackage(info.activityInfo.packageName);
								webView.context.startActivity(Intent_Taobao);
								break;
							}
						}
						return false;
					}
	
					// Only URLs the action marks for the web view are loaded in it.
					if (urlaction.openInWebView) {
						super.shouldOverrideUrlLoading(view, url);
						result = false;
					}
					else {
						// An action group's value is parsed as an integer id and sent back to
						// handleUrl as "actionitems:<id>"; a value that is not a number throws
						// NumberFormatException.
						if (urlaction.type == UrlActionType.ACTIONGROUP) {
							int id = Integer.parseInt(urlaction.value);
							ApiClient.handleUrl(webView.context, "actionitems:" + id);
						}
					}
					return result;
				}
			}
