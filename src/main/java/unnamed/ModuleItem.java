/*
 * Parses a module item's image, texts and link. The link is an ActionItem that may also carry a
 * target with an icon URL and a cover.
 */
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
			HttpRequestResponse target = json.getObject("Target");
			// A target is built only when the icon URL or the cover URL is non-empty, so otherwise
			// target stays null. A cover is set only for a non-empty cover URL; for example, an
			// icon alone gives a target with a null cover.
			if (target.getString("IconUrl").length() > 0 || target.getObject("Cover").getString("CoverUrl").length() > 0)
			{
				this.target = new Target();
				this.target.iconUrl = target.getString("IconUrl");
				if (target.getObject("Cover").getString("CoverUrl").length() > 0)
				{
					this.target.cover = new Cover();
					this.target.cover.coverUrl = target.getObject("Cover").getString("CoverUrl");
				}
			}
		}
	}

	public static class Target implements Serializable
	{
		public Cover cover;

		public String iconUrl;
	}

	public static class Cover implements Serializable
	{
		public String coverUrl;
	}
}
