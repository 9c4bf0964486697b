package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page: its HTML, or its colours and the modules that ModulePageLayout renders.
 */
public class ModulePage implements Serializable
{
	public ApiResult result;

	public String html;

	public int backgroundColor;

	public String backgroundImageUrl;

	public ArrayList<Module> modules = new ArrayList<Module>();

	public ModulePage(HttpRequestResponse json)
	{
		result = new ApiResult(json.getObject("StatusInfo"));
		html = json.getString("Html");
		backgroundColor = json.getInt("BackgroundColor");
		backgroundImageUrl = json.getString("BackgroundImageUrl");
		for (HttpRequestResponse module : json.getList("Modules"))
		{
			modules.add(new Module(module));
		}
	}
}
