/*
 * Parses a home page answer: the status, plus the ID and NickName of the HomePage object.
 */
package unnamed;

import java.io.Serializable;

/**
 * A user's home page: who it is.
 */
public class HomePageData implements Serializable
{
	public ApiResult status;

	public long id;

	public String nickName;

	public HomePageData(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		// A missing ID reads as 0, widened to long.
		id = json.getObject("HomePage").getInt("ID");
		nickName = json.getObject("HomePage").getString("NickName");
	}
}
