package unnamed;

import java.io.Serializable;

/**
 * The home content's web-mode block: the page that stands for the app, and how its screen looks.
 */
public class WebModeInfo implements Serializable
{
	public String url;

	public boolean fullScreen;

	public boolean landscape;

	public boolean portrait;

	public boolean toolbarEnabled;

	public boolean autoHideToolbar;

	public WebModeInfo(HttpRequestResponse json)
	{
		url = json.getString("Url");
		fullScreen = json.getBoolean("FullScreen");
		landscape = json.getBoolean("Landscape");
		portrait = json.getBoolean("Portrait");
		toolbarEnabled = json.getBoolean("ToolbarEnabled");
		autoHideToolbar = json.getBoolean("AutoHideToolbar");
	}
}
