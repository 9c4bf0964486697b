/*
 * Reads a module's kind, title, text and layout from the response. It builds the style from the
 * Style object and one ModuleItem per entry of Items, kept in server order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a page; its kind is one of ModulePageLayout's.
 */
public class Module implements Serializable
{
	public int kind;

	public String title;

	public String text;

	public String layout;

	public ModuleStyle style;

	public ArrayList<ModuleItem> items = new ArrayList<ModuleItem>();

	public Module(HttpRequestResponse json)
	{
		kind = json.getInt("Kind");
		title = json.getString("Title");
		text = json.getString("Text");
		layout = json.getString("Layout");
		style = new ModuleStyle(json.getObject("Style"));
		for (HttpRequestResponse item : json.getList("Items"))
		{
			items.add(new ModuleItem(item));
		}
	}
}
