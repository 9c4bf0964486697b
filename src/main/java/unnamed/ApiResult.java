/*
 * Parses a server status block into success and retry flags, a message, and any follow-up actions,
 * each converted to an ActionItem in server order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" block of a server answer.
 */
public class ApiResult implements Serializable
{
	public boolean success;

	public String message;

	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public boolean retryDisabled;

	public ApiResult(HttpRequestResponse status)
	{
		success = status.getBoolean("Success");
		message = status.getString("Message");
		retryDisabled = status.getBoolean("RetryDisabled");
		for (HttpRequestResponse action : status.getList("Actions"))
		{
			actions.add(new ActionItem(action));
		}
	}
}
