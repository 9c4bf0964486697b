/*
 * Chrome client for the HTML mode web view that answers a page's file inputs with a system chooser
 * and shows JavaScript alerts as native dialogs. Each openFileChooser form stores the page's
 * ValueCallback on the activity through setFileCallback, then starts a GET_CONTENT chooser with
 * request code 1. The callback stays stored on the activity for when that request returns.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3368379.HtmlModeActivity;
import cn.ralrotra.client3368379.MyWebChromeClient;
import cn.ralrotra.client3368379.R;

final class FileChooserChromeClient extends MyWebChromeClient {
    private HtmlModeInitializer outer;

    FileChooserChromeClient(HtmlModeInitializer htmlModeInitializer, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.outer = htmlModeInitializer;
    }

    /**
     * Three-argument form: acceptType and capture are not read. Only images are offered, and any
     * callback stored earlier is replaced.
     */
    public final void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
        HtmlModeActivity.setFileCallback(this.outer.owner.activity, valueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.outer.owner.activity.startActivityForResult(Intent.createChooser(intent, this.outer.owner.activity.getString(R.string.choose_image)), 1);
    }

    /**
     * Two-argument form acts like the three-argument one: its string is not read and the choice is
     * limited to images.
     */
    public final void openFileChooser(ValueCallback valueCallback, String str) {
        HtmlModeActivity.setFileCallback(this.outer.owner.activity, valueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.outer.owner.activity.startActivityForResult(Intent.createChooser(intent, this.outer.owner.activity.getString(R.string.choose_image)), 1);
    }

    /**
     * One-argument form offers any file type, but only when no callback is stored yet; while one
     * is pending the call does nothing and the new callback is not kept.
     */
    public final void openFileChooser(ValueCallback valueCallback) {
        if (HtmlModeActivity.getFileCallback(this.outer.owner.activity) == null) {
            HtmlModeActivity.setFileCallback(this.outer.owner.activity, valueCallback);
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            this.outer.owner.activity.startActivityForResult(Intent.createChooser(intent, this.outer.owner.activity.getString(R.string.choose_file)), 1);
        }
    }

    /**
     * Shows the alert text in a dialog that cannot be cancelled and has a single OK button. It
     * then cancels the JsResult at once rather than waiting for the button, and returns true so
     * WebView shows no alert of its own.
     */
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.outer.owner.activity).setTitle(R.string.title_alert).setMessage(message).setNegativeButton(R.string.label_ok, new DownloadCancelListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        jsResult.cancel();
        return true;
    }
}
