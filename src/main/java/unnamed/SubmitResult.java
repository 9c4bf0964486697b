package unnamed;

/**
 * The answer to an order submit: the new orders' ids and whether they are still to be paid.
 */
public class SubmitResult
{
	public ApiResult status;

	public boolean needPay;

	public String tids;

	public String payTypeList;

	public SubmitResult(HttpRequestResponse json)
	{
		status = new ApiResult(json.getObject("StatusInfo"));
		needPay = json.getBoolean("NeedPay");
		tids = json.getString("TIDs");
		payTypeList = json.getString("PayTypeList");
	}
}
