/*
 * Runs on the Looper it is given and turns the what codes sent during the apk download into
 * progress-dialog updates on the WeShopPayActivity. Code -1 shows an error text and 0 sets the
 * range to 100. Code 1 sets the percentage from the activity's byte counters, and 2 changes the
 * message and starts installing the saved file.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;

//定义一个Handler的子类, 在构建Handler对象时与传入的Looper所在线程相关联。
public final class ActivityMessageHandler extends Handler {
	
	/**
	 * Held so handleMessage can reach the progress dialog, the byte counters and the save path.
	 */
	private WeShopPayActivity activity;
	
	public ActivityMessageHandler(WeShopPayActivity context, Looper looper){
		super(looper);
		activity = context;
	}
		
	@Override
	// 根据msg.what更新下载进度对话框, 下载完成后安装apk
	public final void handleMessage(Message msg) {

		// Messages are skipped when the handling thread is interrupted, but super.handleMessage
		// still runs.
		if (!Thread.currentThread().isInterrupted()) { // 线程未中断时处理msg
			Log.i("msg what", String.valueOf(msg.what));
			switch (msg.what) {
			case -1:
				String title = msg.getData().getString("error");
				WeShopPayActivity.getProgressDialog(activity).setMessage(title);
				break;
			case 0:
				WeShopPayActivity.getProgressDialog(activity).setMax(100);
				break;
			case 1:
				// The multiply is done in long so large byte counts cannot overflow int before the
				// divide. Example: 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
				int progress = (int) (activity.downloaded * 100L / activity.totalSize);
				WeShopPayActivity.getProgressDialog(activity).setProgress(progress);
				break;
			case 2:
				WeShopPayActivity.getProgressDialog(activity).setMessage(
						activity.getResources().getString(R.string.wsp_install_progress_message));
				WeShopPayActivity.installApk(activity, activity.savePath + "/umspay.apk");
				break;
			}
		}
		super.handleMessage(msg);
	}
}
