/*
 * Runs on a worker thread started by PhoneLoginSubmitListener. It reads the phone and code fields
 * and builds the login URL from both values, URL-encoded, plus the common parameters. It then
 * fetches that URL and parses a LoginResult. On success it stores the user info and posts
 * LoginSuccessRunnable; on failure it posts LoginFailureRunnable, both to the login view's
 * handler.
 */
package unnamed;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestRunnable implements Runnable {

	final PhoneLoginSubmitListener clickListener;

	LoginRequestRunnable(PhoneLoginSubmitListener listener) {
		clickListener = listener;
	}

	public final void run() {
		try {
			BaseActivity baseactivity = WeShopLoginView.getActivity(clickListener.loginView);
			String phone = (new StringBuilder(String.valueOf(WeShopLoginView.getPhoneEditText(clickListener.loginView).getText()
					.toString()))).toString();
			String code = (new StringBuilder(String.valueOf(WeShopLoginView.getCodeEditText(clickListener.loginView).getText()
					.toString()))).toString();
			String url = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(baseactivity, ""))))
					.append("/weshop/login/WsUserLoginByPhone.").append(AppConfig.pageExtension).append("?phone=").append(URLEncoder.encode(phone))
					.append("&code=").append(URLEncoder.encode(code)).append(AppConfig.getCommonParams(baseactivity)).toString();
			LoginResult loginresult = new LoginResult(HttpClient.fetch(baseactivity, url, 0, true, false));
			if (loginresult.status.success) {
				// The user info is set before posting, so it is in place before the success
				// runnable finishes the activity.
				MyApplication.userInfo = loginresult.userInfo;
				WeShopLoginView.getHandler(clickListener.loginView).post(new LoginSuccessRunnable(this,
						loginresult));
			} else {
				WeShopLoginView.getHandler(clickListener.loginView).post(new LoginFailureRunnable(this,
						loginresult));
			}
		} catch (Exception e) {
			// Network or parse errors are only logged, and nothing is posted to the user.
			e.printStackTrace();
		}
	}
}
