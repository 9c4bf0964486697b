/*
 * An action row of a list page, parsed exactly as its parent ActionEntry parses it.
 */
package unnamed;

public class ItemRecord extends ActionEntry
{
	public ItemRecord(HttpRequestResponse json)
	{
		super(json);
	}
}
