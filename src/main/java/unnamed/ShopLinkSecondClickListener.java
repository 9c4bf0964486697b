/*
 * Follows the same flow as ShopLinkClickListener but reads MyApplication.secondShopLink. A
 * non-empty link is launched as an action with actionId 20, type 10 and the link as sourceId;
 * otherwise the no_shop_link toast appears.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopLoginView;

public final class ShopLinkSecondClickListener implements android.view.View.OnClickListener {

	private WeShopLoginView loginView;

	public ShopLinkSecondClickListener(WeShopLoginView view) {
		loginView = view;
	}

	public final void onClick(View view) {
		// Both null and empty count as having no link, and the null check runs before equals.
		if (MyApplication.secondShopLink != null && !MyApplication.secondShopLink.equals("")) {
			ActionItem actionitem = new ActionItem();
			actionitem.actionId = 20;
			actionitem.type = 10;
			actionitem.sourceId = MyApplication.secondShopLink;
			ActionLauncher.launch(WeShopLoginView.getActivity(loginView), actionitem, null);
		} else {
			Toast.makeText(
					WeShopLoginView.getActivity(loginView),
					WeShopLoginView.getActivity(loginView).getResources().getString(R.string.no_shop_link), Toast.LENGTH_SHORT).show();
		}
	}
}
