package unnamed;

import java.io.Serializable;

/**
 * An item of a module; its link is the action it opens.
 */
public class ModuleItem implements Serializable
{
	public String imageUrl;

	public String title;

	public String summary;

	public String info;

	public Link link;

	public ModuleItem(HttpRequestResponse json)
	{
		imageUrl = json.getString("ImageUrl");
		title = json.getString("Title");
		summary = json.getString("Summary");
		info = json.getString("Info");
		link = new Link(json.getObject("Link"));
	}

	public static class Link extends ActionItem
	{
		public Target target;

		Link(HttpRequestResponse json)
		{
			super(json);
			target = json.getObject("Target").getString("IconUrl").length() > 0 || json.getObject("Target").getObject("Cover").getString("CoverUrl").length() > 0 ? new Target(json.getObject("Target")) : null;
		}
	}

	public static class Target implements Serializable
	{
		public Cover cover;

		public String iconUrl;

		Target(HttpRequestResponse json)
		{
			iconUrl = json.getString("IconUrl");
			cover = json.getObject("Cover").getString("CoverUrl").length() > 0 ? new Cover() : null;
			if (cover != null)
			{
				cover.coverUrl = json.getObject("Cover").getString("CoverUrl");
			}
		}
	}

	public static class Cover implements Serializable
	{
		public String coverUrl;
	}
}
