package unnamed;

/**
 * A person's detail: the status and the profile, whose content is HTML.
 */
public class PersonDetail
{
	public ApiResult result;

	public Profile profile = new Profile();

	public PersonDetail(HttpRequestResponse json)
	{
		result = new ApiResult(json.getObject("StatusInfo"));
		profile.name = json.getObject("Profile").getString("Name");
		profile.content = json.getObject("Profile").getString("Content");
	}

	public static class Profile
	{
		public String name;

		public String content;
	}
}
