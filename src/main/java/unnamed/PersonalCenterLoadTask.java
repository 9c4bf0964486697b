/*
 * Background fetch of account info for the current account's user id. On a success status it posts
 * an update task to the view's UI handler. A failed status does nothing, and an exception is only
 * printed, so the page stays as it was.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable {

    final WeShopPersonalCenterView view;

    public PersonalCenterLoadTask(final WeShopPersonalCenterView personalCenterView) {
        this.view = personalCenterView;
    }

    @Override
    public final void run() {

        try {

           ApiResponse result = ApiClient.fetchAccountInfo(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getAccount(view).user.id);
           if (result.status.success) {
               WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterUpdateTask(this, result));
           }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
