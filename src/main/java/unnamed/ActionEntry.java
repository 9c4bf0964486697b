package unnamed;

/**
 * A row of a paged list that is an action.
 */
public class ActionEntry extends ActionItem
{
	public ActionEntry(HttpRequestResponse json)
	{
		super(json);
	}
}
