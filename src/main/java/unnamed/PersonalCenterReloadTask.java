/*
 * Runnable that calls the view's static reload helper when run.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopPersonalCenterView;

public final class PersonalCenterReloadTask implements Runnable {

    private WeShopPersonalCenterView view;

    public PersonalCenterReloadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {

        WeShopPersonalCenterView.reload(view);

    }

}
