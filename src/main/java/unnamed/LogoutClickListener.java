/*
 * Confirms logout from the options dialog. It shows the activity's loading dialog, then runs
 * LogoutRunnable on a new thread, whose success or failure runnable later dismisses it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3368379.OptionListActivity;

/**
 * 退出登录按钮被点击了
 * 
 *
 */
final class LogoutClickListener implements DialogInterface.OnClickListener {

	final OptionClickListenerSeven parent;
	
	LogoutClickListener(OptionClickListenerSeven clickListenerSeven) {
		this.parent = clickListenerSeven;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getLoadingDialog(parent.owner.activity).show();
		new Thread(new LogoutRunnable(this)).start();
	}

}
