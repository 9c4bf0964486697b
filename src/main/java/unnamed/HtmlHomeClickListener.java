/*
 * Home on the web mode: each click shows the exit question, with ExitDialogConfirmListener on the
 * positive button and DownloadCancelListener on the negative one. Unlike back, it never steps
 * through the page history first.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3368379.R;

/**
 * A click on the floating home button asks whether to leave the app.
 */
final class HtmlHomeClickListener implements View.OnClickListener
{
	final HtmlModeInitializer initializer;

	HtmlHomeClickListener(HtmlModeInitializer initializer)
	{
		this.initializer = initializer;
	}

	public final void onClick(View view)
	{
		new AlertDialog.Builder(initializer.task.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(R.string.alert_text_exit).setPositiveButton(R.string.label_download, new ExitDialogConfirmListener(this)).setNegativeButton(R.string.label_cancel, new DownloadCancelListener(this)).show();
	}
}
