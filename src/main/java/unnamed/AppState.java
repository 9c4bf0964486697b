/*
 * Reads whether the app is enabled from the server's "Enabled" field.
 */
package unnamed;

public class AppState
{
	public boolean enabled;

	public AppState(HttpRequestResponse json)
	{
		enabled = json.getBoolean("Enabled");
	}
}
