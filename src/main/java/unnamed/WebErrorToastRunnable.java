/*
 * Shows a long toast made of the load error label, then ": ", then the web view's error
 * description, using the detail view's activity as context. For a description "timeout" the text
 * ends in ": timeout". AroundDetailWebViewClient posts it to the view's UI handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopAroundDetailView;

final class WebErrorToastRunnable implements Runnable {
    private AroundDetailWebViewClient client;
    private String message;

    WebErrorToastRunnable(AroundDetailWebViewClient aroundetailwebviewclient, String text) {
        client = aroundetailwebviewclient;
        message = text;
    }

    @Override
    @TargetApi(value = 8)
    public final void run() {
        Toast.makeText(WeShopAroundDetailView.getActivity(client.view), (new StringBuilder()).append(WeShopAroundDetailView.getActivity(client.view).getString(R.string.load_error)).append(": ").append(message).toString(), Toast.LENGTH_LONG).show();
    }
}
