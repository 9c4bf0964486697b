/*
 * Holds a module's display settings. The no-argument constructor leaves every field at zero or
 * false, while the other reads each field from the response.
 */
package unnamed;

import java.io.Serializable;

public class ModuleStyle implements Serializable
{
	public int columns;

	public int aspectRatio;

	public int textColor;

	public int subTextColor;

	public int textAlign;

	public int iconSize;

	public int itemBackground;

	public int divider;

	public boolean hideTitle;

	public ModuleStyle()
	{
	}

	public ModuleStyle(HttpRequestResponse json)
	{
		columns = json.getInt("Columns");
		aspectRatio = json.getInt("AspectRatio");
		// An empty TextColor or SubTextColor string falls back to a fixed colour instead of
		// reading the int.
		textColor = json.getString("TextColor").length() > 0 ? json.getInt("TextColor") : 0xff333333;
		subTextColor = json.getString("SubTextColor").length() > 0 ? json.getInt("SubTextColor") : 0xff888888;
		textAlign = json.getInt("TextAlign");
		iconSize = json.getInt("IconSize");
		itemBackground = json.getInt("ItemBackground");
		divider = json.getInt("Divider");
		hideTitle = json.getBoolean("HideTitle");
	}
}
