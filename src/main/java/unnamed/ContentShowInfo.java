package unnamed;

/**
 * One page of a content: its status, text, title, address and share data.
 */
public class ContentShowInfo
{
	public ApiResult actionInfo;

	public String title;

	public String content;

	public String url;

	public boolean more;

	public ShareInfo share;

	public ContentShowInfo(HttpRequestResponse json, int page)
	{
		actionInfo = new ApiResult(json.getObject("StatusInfo"));
		title = json.getString("Title");
		content = json.getString("Content");
		url = json.getString("Url");
		more = page < json.getInt("PageCount");
		share = new ShareInfo(json.getObject("Share"));
	}
}
