package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3368379.ImageViewerActivity;

/**
 * Feeds web view load progress into the activity's window progress. WebView reports 0 to 100, and
 * multiplying by 100 maps that to the 0 to 10000 range Activity.setProgress uses; e.g. 45 becomes
 * 4500.
 */
public final class ProgressChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ProgressChromeClient(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    public final void onProgressChanged(WebView webView, int i) {
        this.activity.setProgress(i * 100);
    }
}
