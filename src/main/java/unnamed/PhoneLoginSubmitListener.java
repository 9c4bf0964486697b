/*
 * Submits the phone login by hiding the soft keyboard through the code field's window token, then
 * running LoginRequestRunnable on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopLoginView;

public final class PhoneLoginSubmitListener implements android.view.View.OnClickListener {

	final WeShopLoginView loginView;

	public PhoneLoginSubmitListener(WeShopLoginView view) {
		loginView = view;
	}

	public final void onClick(View view) {
		WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(
				WeShopLoginView.getCodeEditText(loginView).getWindowToken(), 0);
		(new Thread(new LoginRequestRunnable(this))).start();
	}
}
