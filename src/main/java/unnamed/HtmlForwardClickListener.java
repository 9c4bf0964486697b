/*
 * Forward on the web-mode bar: a click calls goForward on the activity's web view, reached through
 * the initializer's task.
 */
package unnamed;

import android.view.View;

final class HtmlForwardClickListener implements View.OnClickListener
{
	private final HtmlModeInitializer initializer;

	HtmlForwardClickListener(HtmlModeInitializer initializer)
	{
		this.initializer = initializer;
	}

	public final void onClick(View view)
	{
		initializer.task.activity.webView.goForward();
	}
}
