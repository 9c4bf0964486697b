/*
 * Opens the link stored in MyApplication.shopLink by launching an action with actionId 20, type 10
 * and the link as sourceId; a null or empty link shows the no_shop_link toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopLoginView;

public final class ShopLinkClickListener implements android.view.View.OnClickListener {

	private WeShopLoginView loginView;

	public ShopLinkClickListener(WeShopLoginView view) {
		loginView = view;
	}

	public final void onClick(View view) {
		// The null check comes first, so equals is never called on null.
		if (MyApplication.shopLink != null && !MyApplication.shopLink.equals("")) {
			ActionItem actionitem = new ActionItem();
			actionitem.actionId = 20;
			actionitem.type = 10;
			actionitem.sourceId = MyApplication.shopLink;
			ActionLauncher.launch(WeShopLoginView.getActivity(loginView), actionitem, null);
		} else {
			Toast.makeText(
					WeShopLoginView.getActivity(loginView),
					WeShopLoginView.getActivity(loginView).getResources().getString(R.string.no_shop_link), Toast.LENGTH_SHORT).show();
		}
	}
}
