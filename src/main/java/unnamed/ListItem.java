/*
 * Builds one list row from a server response: each image URL in order, the title, an optional
 * summary and the action the row opens. Summary keeps the raw HTML and converts it to plain text
 * each time text() is called.
 */
package unnamed;

import android.text.Html;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of an MListView: images, an HTML title and summary, and the action it opens.
 */
public class ListItem implements Serializable
{
	public ArrayList<String> imageUrls = new ArrayList<String>();

	public String title;

	public Summary summary;

	public ActionItem action;

	public ListItem(HttpRequestResponse json)
	{
		for (HttpRequestResponse image : json.getList("Images"))
		{
			imageUrls.add(image.getString("Url"));
		}
		title = json.getString("Title");
		// An empty summary string leaves summary null, so callers must check it before calling
		// text().
		summary = json.getString("Summary").length() > 0 ? new Summary(json.getString("Summary")) : null;
		action = new ActionItem(json.getObject("Action"));
	}

	public static class Summary implements Serializable
	{
		private String html;

		Summary(String html)
		{
			this.html = html;
		}

		public String text()
		{
			return Html.fromHtml(html).toString();
		}
	}
}
