package unnamed;

/**
 * Shows the lines of the tab just fetched, or why they failed.
 */
final class LogisticUpdateRunnable implements Runnable
{
	private LogisticFetchRunnable parent;

	private LogisticResult result;

	LogisticUpdateRunnable(LogisticFetchRunnable parent, LogisticResult result)
	{
		this.parent = parent;
		this.result = result;
	}

	public void run()
	{
		parent.parent.view.showLines(result);
	}
}
