/*
 * Runnable that shows a long toast of the load-error text, a colon and the given description,
 * using the context of the client's webView.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.R;

final class ErrorMessageTask implements Runnable
{
	private PageWebViewClient client;

	private String description;

	ErrorMessageTask(PageWebViewClient client, String description)
	{
		this.client = client;
		this.description = description;
	}

	public final void run()
	{
		Toast.makeText(client.webView.context, client.webView.context.getString(R.string.load_error) + ": " + description, Toast.LENGTH_LONG).show();
	}
}
