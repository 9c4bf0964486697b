package unnamed;

/**
 * The shop user that a phone login answers.
 */
public class UserInfo
{
	public long userId;

	public UserInfo()
	{
	}

	public UserInfo(HttpRequestResponse json)
	{
		userId = json.getInt("UserID");
	}
}
