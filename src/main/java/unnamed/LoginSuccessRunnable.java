/*
 * Posted to the login view's handler after a successful login; it shows the server's message as a
 * short toast and then finishes the hosting activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3368379.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {

	private LoginRequestRunnable parent;
	private LoginResult result;

	LoginSuccessRunnable(LoginRequestRunnable runnable, LoginResult loginresult) {
		parent = runnable;
		result = loginresult;
	}

	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(parent.clickListener.loginView), result.status.message, Toast.LENGTH_SHORT)
				.show();
		WeShopLoginView.getActivity(parent.clickListener.loginView).finish();
	}
}
