/*
 * Requests update info and reports through the options activity's handler: UpdatePromptRunnable
 * with a composed message and the download URL on success, UpdateFailureRunnable with the response
 * otherwise, and UpdateErrorRunnable with the exception if anything throws.
 */
package unnamed;

import cn.ralrotra.client3368379.OptionListActivity;
import cn.ralrotra.client3368379.R;

/**
 * 发出新版本检查的网络请求
 * 
 *
 */
final class UpdateCheckTask implements Runnable {

	final OptionClickListenerThree parent;
	
	UpdateCheckTask(OptionClickListenerThree clickListenerThree) {
		this.parent = clickListenerThree;
	}
	
	@Override
	public void run() {
		try {
			OptionListActivity activity = parent.owner.activity;
			String url = AppConfig.getServerUrl(activity, "") 
				+ "/utility/Update." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
			UpdateResponse response = new UpdateResponse(HttpClient.fetch(activity, url, 0, true, true));
			if (response.result.success) {
				// The prompt has three lines: the available-update notice, the version name and
				// the release note, each written as label, full-width colon, value.
				String message = activity.getString(R.string.update_available) +  "：" + activity.getString(R.string.update_now) +"\n";
				message += activity.getString(R.string.updateVersion) + "：" + response.versionName + "\n";
				message += activity.getString(R.string.updateContent) + "：" + response.releaseNote;
				String downloadUrl = response.downloadUrl;
				activity.handler.post(new UpdatePromptRunnable(this, message, downloadUrl));
			} else {
				activity.handler.post(new UpdateFailureRunnable(this, response));
			}
		} catch (Exception e) {
			parent.owner.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
	
}
