/*
 * Handles the detail page's expand/buy button in two stages. While the SKU panel is closed, a tap
 * shows the panel, turns the arrow and starts CollapseAnimationTask with the panel's height and
 * 15. Otherwise, once DisplayUtil.checkLogin passes, it launches a type 230 action carrying the
 * buy parameters.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.ralrotra.client3368379.view.WeShopDetailPageView;

public final class DetailExpandClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public DetailExpandClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	public final void onClick(View view) {
		if (WeShopDetailPageView.isSkuPanelClosed(pageView)) {
			WeShopDetailPageView.getSkuPanel(pageView).setVisibility(View.VISIBLE);
			// setRotation exists only from API 11, so on older devices the arrow stays unrotated.
			if (Build.VERSION.SDK_INT >= 11)
				WeShopDetailPageView.getArrowView(pageView).setRotation(180F);
			(new CollapseAnimationTask(pageView))
					.execute(new Integer[] {
							Integer.valueOf(Math.abs(WeShopDetailPageView.getSkuPanel(pageView).getHeight())),
							Integer.valueOf(15) });
		} else if (DisplayUtil.checkLogin((Context) WeShopDetailPageView.getActivity(pageView))) {
			// Appends the selected SKU and the buy count to the page's buy action parameter, e.g.
			// base "a=1", SKU 7 and count 2 give "a=1&SkuID=7&BuyCount=2".
			String actionParam = (new StringBuilder(String.valueOf(WeShopDetailPageView.getBuyAction(pageView).actionParam))).append("&SkuID=")
					.append(WeShopDetailPageView.getSkuId(pageView)).append("&BuyCount=")
					.append(WeShopDetailPageView.getBuyCountView(pageView).getCount()).toString();
			ActionItem actionitem = new ActionItem();
			actionitem.type = 230;
			actionitem.actionParam = actionParam;
			ActionLauncher.launch(WeShopDetailPageView.getActivity(pageView), actionitem, null);
		}
	}
}
