/*
 * The registration answer: the status, plus the LoginString, UserName and PassWord texts read
 * straight from the response.
 */
package unnamed;

public class RegisterResult
{
	public ApiResult status;

	public String loginString;

	public String username;

	public String password;

	public RegisterResult(HttpRequestResponse response)
	{
		status = new ApiResult(response.getObject("StatusInfo"));
		loginString = response.getString("LoginString");
		username = response.getString("UserName");
		password = response.getString("PassWord");
	}
}
