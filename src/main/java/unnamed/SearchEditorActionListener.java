/*
 * Runs a keyword search when an editor action key is pressed in the search box. It hides the
 * keyboard and restores the hint and icon if the box is empty. It then stores the typed text as
 * the keyword, and for a non-empty keyword resets to page one, clears the shown shops and starts
 * the fetcher on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopAroundView view;

    public SearchEditorActionListener(WeShopAroundView weshoparoundview) {
        view = weshoparoundview;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        boolean handled;
        // Only these four action ids are handled and return true; any other id returns false, so
        // the editor's default handling runs.
        if (actionId == 3 || actionId == 5 || actionId == 2 || actionId == 6) {
            if (view.inputMethodManager.isActive()) {
                view.inputMethodManager.hideSoftInputFromWindow(textview.getApplicationWindowToken(), 0);
                if (WeShopAroundView.getSearchBox(view).getText().toString().equals("")) {
                    WeShopAroundView.getSearchBox(view).setHint(R.string.around_search_hint);
                    WeShopAroundView.getSearchIcon(view).setVisibility(View.VISIBLE);
                }
                WeShopAroundView.getSearchBox(view).setCursorVisible(false);
            }
            // An empty keyword is still stored but starts no fetch; SearchTextWatcher fetches when
            // the text becomes empty.
            WeShopAroundView.setKeyword(view, WeShopAroundView.getSearchBox(view).getText().toString());
            if (!WeShopAroundView.getKeyword(view).equals("")) {
                WeShopAroundView.setPage(view, 1);
                // Cleared before the fetch so the new results are not appended after the old
                // search's shops.
                WeShopAroundView.getAroundShops(view).clear();
                (new Thread(WeShopAroundView.getFetcher(view))).start();
                handled = true;
            } else {
                handled = true;
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
