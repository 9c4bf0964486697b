/*
 * Checks the phone field before requesting a verification code: an empty value or one not exactly
 * 11 characters long shows a long toast. Otherwise it starts SendCodeRequestRunnable on a new
 * thread and a 60-second countdown on the send button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopLoginView;

public final class SendCodeClickListener implements android.view.View.OnClickListener {

	final WeShopLoginView loginView;

	public SendCodeClickListener(WeShopLoginView view) {
		loginView = view;
	}

	public final void onClick(View view) {
		if (WeShopLoginView.getPhoneEditText(loginView).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.phone_empty, Toast.LENGTH_LONG).show();
			return;
		}
		// Only the length is checked, e.g. 11 letters would pass.
		if (WeShopLoginView.getPhoneEditText(loginView).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.phone_invalid, Toast.LENGTH_LONG).show();
			return;
		} else {
			(new Thread(new SendCodeRequestRunnable(this))).start();
			(new SendCodeCountdownTask(loginView)).execute(new Integer[] { Integer.valueOf(60) });
			return;
		}
	}
}
