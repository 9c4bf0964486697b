/*
 * Replaces the web view's JavaScript alert with an app dialog built on the current application
 * context. All other chrome client behaviour stays with MyWebChromeClient and the client it wraps.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.MyWebChromeClient;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient
{
	public JsAlertChromeClient(WeShopAroundDetailView host, WebChromeClient client) {
		super(client);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.title_alert)
				.setMessage(message)
				.setNegativeButton(R.string.label_ok, new JsAlertOkListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();

		// Cancelling the JsResult ends the script's alert call at once, so the page does not wait
		// for the dialog to close. Returning true tells the web view the alert was handled, so it
		// does not show its own.
		result.cancel();

		return true;
	}

}
