package unnamed;

/**
 * A message that the user sent, shown as its time and text.
 */
public class MessageItem
{
	public String content;

	public String time;

	public MessageItem(HttpRequestResponse json)
	{
		content = json.getString("Content");
		time = json.getString("Time");
	}

	@Override
	public String toString()
	{
		return time + "\n" + content;
	}
}
