/*
 * Posted after a list fetch fails: it hides the list's footer and shows the error's message in a
 * dialog. It also serves as the retry button's listener. Retry starts a new load through
 * ListRetryCallback for the same view, while cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.CListFullView;

/**
 * A failed list fetch: its message, with a retry that loads the list again.
 */
public final class ListErrorRunnable implements Runnable, DialogInterface.OnClickListener
{
	private ListFetchRunnable fetch;

	private Exception error;

	public ListErrorRunnable(ListFetchRunnable fetch, Exception error)
	{
		this.fetch = fetch;
		this.error = error;
	}

	public final void run()
	{
		CListFullView.getFooter(fetch.view).setVisibility(View.GONE);
		new AlertDialog.Builder(CListFullView.getActivity(fetch.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(error.getMessage()).setPositiveButton(R.string.label_retry, this).setNegativeButton(R.string.label_cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		new ListRetryCallback(fetch.view).load();
	}
}
