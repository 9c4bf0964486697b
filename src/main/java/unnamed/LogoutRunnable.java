/*
 * Sends the logout request and reports the outcome to the options activity's handler:
 * LogoutSuccessRunnable when the reply's StatusInfo says success, LogoutFailureRunnable otherwise.
 * Each path posts one of the two, so the loading dialog shown before this thread started gets
 * dismissed.
 */
package unnamed;

import cn.ralrotra.client3368379.OptionListActivity;

/**
 * 退出登录
 * 
 *
 */
final class LogoutRunnable implements Runnable {

	final LogoutClickListener parent;
	
	LogoutRunnable(LogoutClickListener logoutClickListener) {
		this.parent = logoutClickListener;
	}
	
	@Override
	public void run() {
		try {
			OptionListActivity activity = parent.parent.owner.activity;
			String url = AppConfig.getServerUrl(activity, "") 
				+ "/weshop/login/WsUserLogout." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
			ApiResult statusInfo = new ApiResult(HttpClient.fetch(activity, url, 0, true, false).getObject("StatusInfo"));

			if (statusInfo.success) {
				parent.parent.owner.activity.handler.post(new LogoutSuccessRunnable(this));
			} else {
				parent.parent.owner.activity.handler.post(new LogoutFailureRunnable(this));
			}
		} catch (Exception e) {
			// Exceptions take the failure path as well, so the user still gets feedback.
			e.printStackTrace();
			parent.parent.owner.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
	
}
