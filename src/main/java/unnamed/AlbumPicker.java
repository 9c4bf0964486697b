package unnamed;

import java.util.ArrayList;

/**
 * The shop album's photos to choose from, and which are chosen.
 */
public class AlbumPicker
{
	public ApiResult status;

	public ArrayList<String> urls = new ArrayList<String>();

	public ArrayList<Boolean> checked = new ArrayList<Boolean>();

	public AlbumPicker(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		for (HttpRequestResponse photo : json.getList("Photos"))
		{
			urls.add(photo.getString("Url"));
			checked.add(false);
		}
	}
}
