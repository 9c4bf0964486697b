/*
 * Refresh on the web-mode bar: a click reloads the page in the activity's web view, reached
 * through the initializer's task.
 */
package unnamed;

import android.view.View;

final class HtmlRefreshClickListener implements View.OnClickListener
{
	private final HtmlModeInitializer initializer;

	HtmlRefreshClickListener(HtmlModeInitializer initializer)
	{
		this.initializer = initializer;
	}

	public final void onClick(View view)
	{
		initializer.task.activity.webView.reload();
	}
}
