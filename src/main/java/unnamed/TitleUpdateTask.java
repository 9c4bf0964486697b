package unnamed;

/**
 * Heads the screen with the page's title, when it has one.
 */
final class TitleUpdateTask implements Runnable
{
	private PageWebViewClient client;

	TitleUpdateTask(PageWebViewClient client)
	{
		this.client = client;
	}

	public final void run()
	{
		if (client.webView.OrgTitle.length() > 0)
		{
			client.webView.context.setHeaderTitle(client.webView.OrgTitle, null);
		}
	}
}
