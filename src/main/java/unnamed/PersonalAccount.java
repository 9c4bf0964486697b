package unnamed;

/**
 * The personal center's account: whose page it is and what the server told of it.
 */
public class PersonalAccount
{
	public HomePageData user;

	public boolean loggedIn;

	public int loginCount;

	public HttpRequestResponse userData;

	public PersonalAccount(HomePageData user)
	{
		this.user = user;
	}
}
