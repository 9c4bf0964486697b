/*
 * Web view client for the image viewer that reports page load failures to the user as a long
 * toast; page-finished handling is passed straight to the base class.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3368379.ImageViewerActivity;
import cn.ralrotra.client3368379.R;

public final class ErrorWebViewClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ErrorWebViewClient(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The text joins the load_error string and the description WebView passes; e.g. with
        // description "timeout" the toast reads the load_error text followed by ": timeout".
        Toast.makeText(this.activity, this.activity.getString(R.string.load_error) + ": " + description, Toast.LENGTH_LONG).show();
    }

    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
