/*
 * Dialog button handler that ends the whole app. It sets the HTML mode activity's result to OK,
 * asks MyApplication to exit, then stops the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3368379.MyApplication;

final class ExitClickListener implements DialogInterface.OnClickListener {
    private HtmlTouchListener owner;

    ExitClickListener(HtmlTouchListener htmlTouchListener) {
        this.owner = htmlTouchListener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.outer.owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        System.exit(0);
    }
}
