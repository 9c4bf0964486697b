/*
 * Runs a countdown on the send-code button: onPreExecute disables the button, doInBackground
 * publishes the seconds left once a second, and onPostExecute re-enables it with the send_code
 * label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask<Integer, Integer, Void> {
	/** 登录视图对象 */
	private WeShopLoginView loginView;
	
	SendCodeCountdownTask(WeShopLoginView view) {
		super();
		loginView = view;
	}

	protected final Void doInBackground(Integer seconds[]) {
		// Every value from the start down to 0 is published, so a start of 60 shows 61 labels over
		// about 61 seconds.
		int i = seconds[0].intValue();
		do {
			if (i < 0)
				break;
			publishProgress(new Integer[] { Integer.valueOf(i) });
			try {
				Thread.sleep(1000L);
			}
			catch (InterruptedException interruptedexception) {
				interruptedexception.printStackTrace();
			}
			i--;
		} while (true);
		return null;
	}

	protected final void onPostExecute(Void result) {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(loginView).setText(R.string.send_code);
	}

	protected final void onProgressUpdate(Integer remaining[]) {
		// The "#" in the code_countdown string is replaced with the seconds left.
		WeShopLoginView.getSendCodeButton(loginView).setText(WeShopLoginView.getActivity(loginView).getString(R.string.code_countdown).replace("#", String.valueOf(remaining[0])));
	}

	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(false);
	}
}
