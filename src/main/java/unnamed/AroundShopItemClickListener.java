/*
 * Opens a tapped shop by running a RequestTask for an action item of type 281 with the shop's id.
 * Position i indexes the view's around-shops list, which is the same list the adapter shows, so
 * rows and shops line up.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3368379.view.WeShopAroundView;

public final class AroundShopItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	private WeShopAroundView view;
	
    public AroundShopItemClickListener(WeShopAroundView weshoparoundview) {
        view = weshoparoundview;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long id) {
        ActionItem actionitem = new ActionItem();
        actionitem.type = 281;
        (new RequestTask(WeShopAroundView.getActivity(this.view), actionitem, 1, ((ShopDetail)WeShopAroundView.getAroundShops(this.view).get(i)).id, null, null, null)).execute();
    }
}
