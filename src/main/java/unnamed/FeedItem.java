package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a server form: its parameter name, label, kind, starting value and choices; a
 * choice may fill the choices of the field named by dependent.
 */
public class FeedItem implements Serializable
{
	public String name;

	public String title;

	public int kind;

	public String value;

	public String sourceId;

	public String catalogId;

	public String dependent;

	public ArrayList<CatalogItem> options = new ArrayList<CatalogItem>();

	public FeedItem(HttpRequestResponse json)
	{
		name = json.getString("Name");
		title = json.getString("Title");
		kind = json.getInt("Kind");
		value = json.getString("Value");
		sourceId = json.getString("SourceID");
		catalogId = json.getString("CataLogID");
		dependent = json.getString("Dependent");
		for (HttpRequestResponse option : json.getList("Options"))
		{
			options.add(new CatalogItem(option));
		}
	}
}
