/*
 * Runs on a worker thread: it builds the confirm URL from the view's parameters and the chosen
 * coupon, fetches it, and posts an OrderSubmitUpdateTask with the parsed result to the view's
 * handler.
 */
package unnamed;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.view.WeShopOrderSubmitView;

/**
 * Confirms the buy page's order again with the chosen coupon, then updates the page.
 */
final class OrderSubmitContext implements Runnable
{
	final OrderCouponChoiceListener source;

	private String couponId;

	OrderSubmitContext(OrderCouponChoiceListener source, String couponId)
	{
		this.source = source;
		this.couponId = couponId;
	}

	public void run()
	{
		try
		{
			BaseActivity activity = WeShopOrderSubmitView.getActivity(source.view);
			// For a coupon id of 7, the query is the view's parameters followed by &CouponID=7 and
			// then the common parameters.
			String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderConfirm." + AppConfig.pageExtension + "?" + WeShopOrderSubmitView.getParam(source.view) + "&CouponID=" + couponId + AppConfig.getCommonParams(activity);
			WeShopOrderSubmitView.getHandler(source.view).post(new OrderSubmitUpdateTask(this, new OrderSubmitResult(HttpClient.fetch(activity, url, 0, true, false))));
		}
		catch (Exception e)
		{
			// On failure the stack trace is printed and nothing is posted, so the page keeps its
			// previous state.
			e.printStackTrace();
		}
	}
}
