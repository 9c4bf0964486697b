/*
 * Share data read from JSON; only the Title text is taken.
 */
package unnamed;

public class ShareInfo
{
	public String title;

	public ShareInfo(HttpRequestResponse json)
	{
		title = json.getString("Title");
	}
}
