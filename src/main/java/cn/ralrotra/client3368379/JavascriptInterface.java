package cn.ralrotra.client3368379;

/**
 * The object that web mode's pages reach as "zhuievent".
 */
public class JavascriptInterface
{
	private final HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
}
