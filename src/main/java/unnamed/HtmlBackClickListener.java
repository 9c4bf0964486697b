/*
 * Back on the web-mode bar goes back in the web view's history when it can. At the first page it
 * asks whether to exit instead. ExitDialogOkListener handles the positive button and
 * DownloadCancelListener the negative one.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3368379.HtmlModeActivity;
import cn.ralrotra.client3368379.R;

/**
 * The bar's back button: the page before, or at the first page the exit question.
 */
final class HtmlBackClickListener implements View.OnClickListener
{
	final HtmlModeInitializer initializer;

	HtmlBackClickListener(HtmlModeInitializer initializer)
	{
		this.initializer = initializer;
	}

	public final void onClick(View view)
	{
		HtmlModeActivity activity = initializer.task.activity;
		if (activity.webView.canGoBack())
		{
			activity.webView.goBack();
		}
		else
		{
			new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(R.string.alert_text_exit).setPositiveButton(R.string.label_download, new ExitDialogOkListener(this)).setNegativeButton(R.string.label_cancel, new DownloadCancelListener(this)).show();
		}
	}
}
