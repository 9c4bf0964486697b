/*
 * Applies the category the user taps in the category dialog and restarts the shop search from page
 * one. The order matters: the dialog is closed, the page reset and the old shops cleared before a
 * new thread runs the view's fetcher, which appends its results to that same list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3368379.view.WeShopAroundView;

public final class AroundCategoryClickListener implements android.widget.AdapterView.OnItemClickListener {
	private WeShopAroundView view;
	
    public AroundCategoryClickListener(WeShopAroundView weshoparoundview) {
        view = weshoparoundview;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long id) {
    	// Position i indexes the view's category list, so the dialog must list those same
    	// categories in the same order.
    	WeShopAroundView.setCategory(this.view, (ShopCategory) WeShopAroundView.getCategories(this.view).get(i));
        WeShopAroundView.getCategoryDialog().dismiss();
        WeShopAroundView.setPage(this.view, 1);
        WeShopAroundView.getAroundShops(this.view).clear();
        WeShopAroundView.getCategoryLabel(this.view).setText(WeShopAroundView.getCategory(this.view).name);
        (new Thread(WeShopAroundView.getFetcher(this.view))).start();
    }
}
