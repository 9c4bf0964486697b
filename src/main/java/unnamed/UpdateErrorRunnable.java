/*
 * The exception is logged as soon as this is built. run() later shows the default fetch error as a
 * short toast on the owner's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.R;

/**
 * 检查更新出错
 */
final class UpdateErrorRunnable implements Runnable {

	private UpdateCheckTask parent;

	UpdateErrorRunnable(UpdateCheckTask updateCheckTask, Exception e) {
		this.parent = updateCheckTask;
		ApiClient.logError("UpdateCheck", "check failed", e);
	}

	@Override
	public void run() {
		Toast.makeText(parent.parent.owner.activity, R.string.err_fetch_default, Toast.LENGTH_SHORT).show();
	}

}
