/*
 * Runs on the options activity's handler after a failed or errored logout request; it toasts the
 * logout-failed message and dismisses the loading dialog that LogoutClickListener showed.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.OptionListActivity;
import cn.ralrotra.client3368379.R;

/**
 * 退出失败
 *
 */
final class LogoutFailureRunnable implements Runnable {

	private LogoutRunnable parent;
	
	LogoutFailureRunnable(LogoutRunnable logoutRunnable) {
		this.parent = logoutRunnable;
	}
	
	@Override
	public void run() {
		Toast.makeText(parent.parent.parent.owner.activity, parent.parent.parent.owner.activity.getString(R.string.option_logout_fail), Toast.LENGTH_SHORT).show();
		OptionListActivity.getLoadingDialog(parent.parent.parent.owner.activity).dismiss();
	}
	
}
