/*
 * Runs on the UI thread after a successful account fetch. It marks the account logged in, sets the
 * user name line and the logout button label, and keeps any returned data.
 */
package unnamed;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask implements Runnable {

    private PersonalCenterLoadTask parent;
    private final ApiResponse result;

    PersonalCenterUpdateTask(PersonalCenterLoadTask parent, ApiResponse result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {

        WeShopPersonalCenterView.getAccount(this.parent.view).loggedIn = true;
        // loginCount++ is a post-increment: the text shows the old count and the count then rises,
        // e.g. 0 is shown and 1 is stored.
        WeShopPersonalCenterView.getUserNameView(this.parent.view).setText(WeShopPersonalCenterView.getActivity(this.parent.view).getResources().getString(R.string.user_login_name) + " " + WeShopPersonalCenterView.getAccount(this.parent.view).loginCount++);
        WeShopPersonalCenterView.getLoginButton(this.parent.view).setText(WeShopPersonalCenterView.getActivity(this.parent.view).getResources().getString(R.string.user_login_button_logout));

        // Null data keeps the previous userData.
        if (this.result.data != null) {
            WeShopPersonalCenterView.getAccount(this.parent.view).userData = this.result.data;
        }

    }
}
