/*
 * Finishes a successful logout: it clears MyApplication.loggedIn, returns result code 10099 with
 * the isFromUserInfo extra to the caller, shows a success toast, finishes the options activity and
 * dismisses its loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.OptionListActivity;
import cn.ralrotra.client3368379.R;

/**
 * 退出成功时执行
 * 
 *
 */
final class LogoutSuccessRunnable implements Runnable {

	private LogoutRunnable parent;
	
	LogoutSuccessRunnable(LogoutRunnable logoutRunnable) {
		this.parent = logoutRunnable;
	}
	
	@Override
	public void run() {
		MyApplication.loggedIn = false;
		Intent intent = new Intent();
		// parent.parent.parent.owner walks from LogoutRunnable through LogoutClickListener and
		// OptionClickListenerSeven to the owning activity.
		intent.putExtra("isFromUserInfo", parent.parent.parent.owner.activity.fromUserInfo);
		parent.parent.parent.owner.activity.setResult(10099, intent);
		Toast.makeText(parent.parent.parent.owner.activity, parent.parent.parent.owner.activity.getString(R.string.option_logout_out_success_content), Toast.LENGTH_SHORT).show();
		parent.parent.parent.owner.activity.finish();
		OptionListActivity.getLoadingDialog(parent.parent.parent.owner.activity).dismiss();
	}
	
}
