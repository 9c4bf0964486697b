/*
 * Resets the around-shops search when the search box becomes empty. It clears the keyword, goes
 * back to page one, clears the shown shops and starts the fetcher on a new thread, so the list
 * returns to unfiltered results. Typing non-empty text does nothing here, and searching waits for
 * the editor action.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3368379.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {
	private WeShopAroundView view;
	
    public SearchTextWatcher(WeShopAroundView weshoparoundview) {
        view = weshoparoundview;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    	
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        if (charsequence.length() <= 0) {
            WeShopAroundView.setKeyword(view, "");
            WeShopAroundView.setPage(view, 1);
            WeShopAroundView.getAroundShops(view).clear();
            (new Thread(WeShopAroundView.getFetcher(view))).start();
        }
    }
}
