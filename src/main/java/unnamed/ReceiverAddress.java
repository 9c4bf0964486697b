/*
 * Parses the address answer: the status, each entry of Receivers into the list in order, and the
 * single Receiver object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's receivers, or the one just saved.
 */
public class ReceiverAddress implements Serializable
{
	public ApiResult status;

	public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

	public ReceiverInfo receiver;

	public ReceiverAddress(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		for (HttpRequestResponse item : json.getList("Receivers"))
		{
			receivers.add(new ReceiverInfo(item));
		}
		// This is built on every answer, whether it is a list answer or a save answer.
		receiver = new ReceiverInfo(json.getObject("Receiver"));
	}
}
