/*
 * Holds one action described by the server: its type, identifiers, parameters, display text and
 * flags. It is Serializable so it can travel in Intent extras. The no-argument constructor leaves
 * the strings empty and the numbers and flags at zero or false, for items built in code. The other
 * constructor copies each field from the JSON key of matching name.
 */
package unnamed;

import java.io.Serializable;

public class ActionItem implements Serializable
{
	public int type;

	public int actionId;

	public int zid;

	public String sourceId = "";

	public String actionParam = "";

	public String title = "";

	public String iconUrl = "";

	public boolean keepHistory;

	public String value = "";

	public String siteType = "";

	public int cacheTime;

	public String payTypeList = "";

	public int uiControl;

	public boolean selected;

	public boolean confirmRequired;

	public ActionItem()
	{
	}

	public ActionItem(HttpRequestResponse json)
	{
		type = json.getInt("Type");
		actionId = json.getInt("ActionID");
		zid = json.getInt("ZID");
		sourceId = json.getString("SourceID");
		actionParam = json.getString("ActionParam");
		title = json.getString("Title");
		iconUrl = json.getString("IconUrl");
		keepHistory = json.getBoolean("KeepHistory");
		value = json.getString("Value");
		siteType = json.getString("SiteType");
		cacheTime = json.getInt("CacheTime");
		payTypeList = json.getString("PayTypeList");
		uiControl = json.getInt("UIControl");
		selected = json.getBoolean("Selected");
		confirmRequired = json.getBoolean("ConfirmRequired");
	}
}
