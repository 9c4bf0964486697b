package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3368379.ImageViewerActivity;

public final class ErrorWebViewClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ErrorWebViewClient(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    /**
     * Shows a long toast with the error text. The page is left as the WebView shows it.
     */
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        Toast.makeText(this.activity, this.activity.getString(2131165263) + ": " + str, 1).show();
    }

    /**
     * Adds nothing and only keeps the default behaviour.
     */
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }
}
