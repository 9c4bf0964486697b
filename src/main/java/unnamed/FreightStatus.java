/*
 * Reads one freight status: its code, its message, and its fee as an OrderAmount.
 */
package unnamed;

public class FreightStatus
{
	public int code;

	public String message;

	public OrderAmount fee;

	public FreightStatus(HttpRequestResponse json)
	{
		code = json.getInt("Code");
		message = json.getString("Message");
		fee = new OrderAmount(json.getObject("Fee"));
	}
}
