package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An advert shown over web mode or PhoneGap at most once per interval; display type 0 is an image
 * that opens its first action, 1 an image only.
 */
public class AdvInfo implements Serializable
{
	public String imageUrl;

	public int displayType;

	public long intervalMinutes;

	public long delay;

	public int backgroundColor;

	public boolean touchToDismiss;

	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public AdvInfo(HttpRequestResponse json)
	{
		imageUrl = json.getString("ImageUrl");
		displayType = json.getInt("DisplayType");
		intervalMinutes = json.getInt("IntervalMinutes");
		delay = json.getInt("Delay");
		backgroundColor = (int) Long.parseLong(json.getString("BackgroundColor").length() > 0 ? json.getString("BackgroundColor") : "FFFFFFFF", 16);
		touchToDismiss = json.getBoolean("TouchToDismiss");
		for (HttpRequestResponse action : json.getList("Actions"))
		{
			actions.add(new ActionItem(action));
		}
	}
}
