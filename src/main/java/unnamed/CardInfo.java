package unnamed;

/**
 * The map card of an action: its image and contact texts.
 */
public class CardInfo
{
	public String imageUrl;

	public String name;

	public String email;

	public String qq;

	public String phone;

	public CardInfo(HttpRequestResponse json)
	{
		imageUrl = json.getString("ImageUrl");
		name = json.getString("Name");
		email = json.getString("Email");
		qq = json.getString("QQ");
		phone = json.getString("Phone");
	}
}
