/*
 * Posted to the login view's handler when the phone login fails, showing the server's status
 * message as a short toast on the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3368379.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable {

	private LoginRequestRunnable parent;
	private LoginResult result;

	LoginFailureRunnable(LoginRequestRunnable runnable, LoginResult loginresult) {
		parent = runnable;
		result = loginresult;
	}

	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(parent.clickListener.loginView), result.status.message, Toast.LENGTH_SHORT)
				.show();
	}
}
