/*
 * Puts the around-page search box into edit mode on tap by showing the cursor, removing the hint
 * and hiding the search icon. The scroll and editor listeners undo this when the box is left
 * empty.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopAroundView;

public final class SearchBoxClickListener implements View.OnClickListener {
	private WeShopAroundView view;
	
    public SearchBoxClickListener(WeShopAroundView weshoparoundview) {
        view = weshoparoundview;
    }

    @Override
    public final void onClick(View v) {
        WeShopAroundView.getSearchBox(view).setCursorVisible(true);
        WeShopAroundView.getSearchBox(view).setHint(null);
        WeShopAroundView.getSearchIcon(view).setVisibility(View.GONE);
    }
}
