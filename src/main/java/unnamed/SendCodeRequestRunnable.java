/*
 * Worker-thread request for a login verification code. It builds the send-code URL from the server
 * URL, the encoded phone and the common parameters, fetches it, and reads its StatusInfo object
 * into an ApiResult.
 */
package unnamed;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRequestRunnable implements Runnable {

	final SendCodeClickListener clickListener;

	SendCodeRequestRunnable(SendCodeClickListener listener) {
		clickListener = listener;
	}

	public final void run() {
		try {
			BaseActivity baseactivity = WeShopLoginView.getActivity(clickListener.loginView);
			String phone = (new StringBuilder(String.valueOf(WeShopLoginView.getPhoneEditText(clickListener.loginView).getText().toString())))
					.toString();
			String url = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(baseactivity, ""))))
					.append("/weshop/login/WsUserLoginSendPhoneCode.").append(AppConfig.pageExtension).append("?phone=").append(URLEncoder.encode(phone))
					.append(AppConfig.getCommonParams(baseactivity)).toString();
			ApiResult apiresult = new ApiResult(HttpClient.fetch(baseactivity, url, 0, true, false).getObject("StatusInfo"));
			// Only failures are reported, by posting SendCodeResultRunnable with the server's
			// message; on success the running countdown is the only feedback.
			if (!apiresult.success)
				WeShopLoginView.getHandler(clickListener.loginView).post(new SendCodeResultRunnable(this,
						apiresult));
			return;
		} catch (Exception exception) {
			// Errors are only logged; the countdown started by the click keeps running regardless.
			exception.printStackTrace();
		}
	}
}
