/*
 * Chrome client for the InnerWebView. It opens a system chooser for file uploads, replaces
 * JavaScript alerts with an app dialog, and asks the user before granting geolocation. Each upload
 * callback is stored as the web view's mUploadMessage before the chooser starts with request code
 * 1.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3368379.MyWebChromeClient;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.InnerWebView;

	public final class WebChromeHandler extends MyWebChromeClient {
		private InnerWebView innerWebView;
		public WebChromeHandler(InnerWebView webView ,WebChromeClient cilent) {
			super(cilent);
			this.innerWebView = webView;
		}
	
		/*
		 * 扩展浏览器上传文件
		 */
		@Override
		@TargetApi(Build.VERSION_CODES.ECLAIR)
		public final void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType, String capture) {
			// The accept type and capture hint are ignored; only images are offered, and any
			// pending callback is replaced.
			innerWebView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			innerWebView.context.startActivityForResult(Intent.createChooser(i,innerWebView.context.getString(R.string.choose_image)),1);
		}
	
		/*
		 * 扩展浏览器上传文件
		 */
		@Override
		@TargetApi(Build.VERSION_CODES.ECLAIR)
		public final void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType) {
			// Same as the three-argument form: images only, the accept type ignored, and any
			// pending callback replaced.
			innerWebView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			innerWebView.context.startActivityForResult(Intent.createChooser(i,innerWebView.context.getString(R.string.choose_image)),1 );
	
		}
	
		@Override
		public final void openFileChooser(ValueCallback<Uri> mMessageA) {
			// Unlike the other forms, this one starts a chooser only when no callback is pending,
			// and it allows any file type.
			if (null == innerWebView.mUploadMessage) {
				innerWebView.mUploadMessage = mMessageA;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				innerWebView.context.startActivityForResult(Intent.createChooser(i,innerWebView.context.getString(R.string.choose_file)),1);
			}
		}
	
		/*
		 * 取消js自带的弹出警告窗口
		 */
		@Override
		public final boolean onJsAlert(WebView view, String url,String message, JsResult result) {
	
			// The page's alert is shown as an app dialog with an OK button.
			new AlertDialog.Builder(innerWebView.context).setTitle(R.string.title_alert).setMessage(message)
				.setNegativeButton(R.string.label_ok,new DownloadCancelListener(this)).setCancelable(true).create()
				.show();
			// The JavaScript result is cancelled right away, not when the dialog closes, so the
			// script does not wait; returning true suppresses the default alert.
			result.cancel();
			return true;
		}
	
		/*
		 * 设置地理定位源
		 */
		@Override
		public final void onGeolocationPermissionsShowPrompt(String origin,GeolocationPermissions.Callback callback) {
			final String requestOrigin = origin;
			final GeolocationPermissions.Callback permissionCallback = callback;
			// The origin is shown as the message, and the positive button, labelled with the
			// download string, grants access.
			new AlertDialog.Builder(innerWebView.context).setTitle(R.string.title_alert).setMessage(origin)
				.setPositiveButton(R.string.label_download, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Grants access for this origin without keeping the choice (retain is
						// false).
						permissionCallback.invoke(requestOrigin, true, false);
					}
				})
				.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Denies access for this origin, again without keeping the choice.
						permissionCallback.invoke(requestOrigin, false, false);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling the dialog, with back or an outside tap, also denies, so the
						// request is still answered.
						permissionCallback.invoke(requestOrigin, false, false);
					}
				})
				.setCancelable(true).create().show();
		}
	}
