/*
 * One catalog choice, read from its Title and Value strings.
 */
package unnamed;

import java.io.Serializable;

public class CatalogItem implements Serializable
{
	public String title;

	public String value;

	public CatalogItem(HttpRequestResponse json)
	{
		title = json.getString("Title");
		value = json.getString("Value");
	}
}
