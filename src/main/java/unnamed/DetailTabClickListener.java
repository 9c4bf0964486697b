/*
 * Switches the detail page to its first tab, index 0, whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopDetailPageView;

public final class DetailTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public DetailTabClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	public final void onClick(View view) {
		pageView.setTab(0);
	}
}
