/*
 * Hides the personal-center progress view with GONE, which also releases its layout space; it
 * changes a view, so it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask implements Runnable {

    private WeShopPersonalCenterView view;

    public PersonalCenterHideTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {

        WeShopPersonalCenterView.getProgressView(view).setVisibility(View.GONE);

    }

}
