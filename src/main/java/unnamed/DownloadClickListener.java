/*
 * Dialog button handler that starts the apk download. It builds a horizontal progress dialog that
 * cannot be cancelled and stores it on WeShopPayActivity, where ActivityMessageHandler later
 * updates it. It then starts ApkDownloadThread and dismisses the dialog that was clicked.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener {

	/**
	 * Read by ApkDownloadThread for the save path, counters and message sending.
	 */
	final WeShopPayActivity activity;
	
	public DownloadClickListener(WeShopPayActivity context){
		activity = context;
	}
	
	@Override
    public final void onClick(DialogInterface arg0, int arg1) {
	    // The dialog is stored before the thread starts, because the thread's messages update it
	    // through getProgressDialog.
	    WeShopPayActivity.setProgressDialog(activity, new ProgressDialog(activity));
	    WeShopPayActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	    WeShopPayActivity.getProgressDialog(activity).setTitle(activity.getResources().getString(R.string.dialog_tip_title));
	    WeShopPayActivity.getProgressDialog(activity).setMessage(activity.getResources().getString(R.string.wsp_download_progress_message));
	    WeShopPayActivity.getProgressDialog(activity).setIndeterminate(false);
	    // Neither the back key nor touches outside close it while the download runs.
	    WeShopPayActivity.getProgressDialog(activity).setCancelable(false);
	    WeShopPayActivity.getProgressDialog(activity).setCanceledOnTouchOutside(false);
	    WeShopPayActivity.getProgressDialog(activity).setProgress(0);
	    WeShopPayActivity.getProgressDialog(activity).incrementProgressBy(1);
	    WeShopPayActivity.getProgressDialog(activity).show();
	    new ApkDownloadThread(this).start();
	    arg0.dismiss();
    }
}
