package unnamed;

/**
 * What a link in a web page asks: an action of the home content ("action:<index>"), a home group
 * ("actiongroup:<id>"), or an ordinary page, loaded in the web view when it is http(s).
 */
public class UrlAction
{
	public UrlActionType type = UrlActionType.NONE;

	public String value = "";

	public boolean openInWebView;
}
