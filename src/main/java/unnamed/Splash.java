package unnamed;

/**
 * The splash shown over the launcher: its icon, whether a click opens the first action (0), and how
 * long it stays (ms).
 */
public class Splash
{
	public String icon;

	public int clickMode;

	public int delay;

	public Splash(HttpRequestResponse json)
	{
		icon = json.getString("Icon");
		clickMode = json.getInt("ClickMode");
		delay = json.getInt("Delay");
	}
}
