/*
 * Parses a login response into its status, login string and user info, each read from its own key.
 */
package unnamed;

public class LoginResult
{
	public ApiResult status;

	public String loginString;

	public UserInfo userInfo;

	public LoginResult(HttpRequestResponse response)
	{
		status = new ApiResult(response.getObject("StatusInfo"));
		loginString = response.getString("LoginString");
		userInfo = new UserInfo(response.getObject("UserInfo"));
	}
}
