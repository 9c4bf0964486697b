package unnamed;

/**
 * Reads the payer's result string ("resultStatus={..};memo={..};result={..}").
 */
public class PayResultParser
{
	private String raw;

	public PayResultParser(String raw)
	{
		this.raw = raw;
	}

	/**
	 * 1 ("please wait") when the result says paid but does not name the order id it was given, so
	 * that it cannot be trusted yet; else 0.
	 */
	public int parse(String orderId)
	{
		int result = raw.indexOf("result={");
		boolean named = orderId != null && orderId.length() > 0 && result >= 0 && raw.indexOf(orderId, result) >= 0;
		return raw.contains("resultStatus={9000}") && !named ? 1 : 0;
	}
}
