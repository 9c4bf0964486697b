/*
 * Parses the launcher's answer: the status comes from StatusInfo and everything else from the Home
 * object. Actions and Groups become lists in answer order. A missing Home reads as an empty
 * object, giving empty lists, zero, false and empty strings. WebMode and Advert stay null when
 * their key is absent. AppState and Splash are always built, from an empty object when missing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The launcher's content: the grid's actions, the group list and the home settings.
 */
public class HomeContent
{
	public ApiResult status;

	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();

	public int templateId;

	public boolean hideAccount;

	public boolean showBadge;

	public String shopLink;

	public String secondShopLink;

	public AppState appState;

	public Splash splash;

	public String webHome;

	public WebModeInfo webMode;

	public AdvInfo advert;

	public HomeContent(HttpRequestResponse response)
	{
		status = new ApiResult(response.getObject("StatusInfo"));
		HttpRequestResponse home = response.getObject("Home");
		for (HttpRequestResponse action : home.getList("Actions"))
		{
			actions.add(new ActionItem(action));
		}
		for (HttpRequestResponse group : home.getList("Groups"))
		{
			groups.add(new ActionGroup(group));
		}
		templateId = home.getInt("TemplateID");
		hideAccount = home.getBoolean("HideAccount");
		showBadge = home.getBoolean("ShowBadge");
		shopLink = home.getString("ShopLink");
		secondShopLink = home.getString("SecondShopLink");
		appState = new AppState(home.getObject("AppState"));
		splash = new Splash(home.getObject("Splash"));
		webHome = home.getString("WebHome");
		// has checks only that the key exists, so a JSON null value still builds WebModeInfo from
		// an empty object.
		webMode = home.has("WebMode") ? new WebModeInfo(home.getObject("WebMode")) : null;
		advert = home.has("Advert") ? new AdvInfo(home.getObject("Advert")) : null;
	}
}
