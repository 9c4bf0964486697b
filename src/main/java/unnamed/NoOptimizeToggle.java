/*
 * Menu listener that flips the stored NoOptimize preference between 0 and 1, sets the item title
 * to match and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ContentShowView;

	public final class NoOptimizeToggle implements MenuItem.OnMenuItemClickListener {
		private ContentShowView view;
		public NoOptimizeToggle(ContentShowView view){
			this.view = view;
		}
		@Override
		public final boolean onMenuItemClick(MenuItem item) {
			SharedPreferences prefs = view.context.getSharedPreferences("htmlshow",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			int NoOptimize = prefs.getInt("NoOptimize", 0);
			// (n + 1) % 2 flips between 0 and 1: the default 0 becomes 1, and 1 becomes 0 again.
			NoOptimize = (NoOptimize + 1) % 2;
			editor.putInt("NoOptimize", NoOptimize);
			editor.commit();
			// 0 picks the optimize_on title and 1 the optimize_off title.
			if (NoOptimize == 0) {
				item.setTitle(view.context.getString(R.string.optimize_on));
			} else {
				item.setTitle(view.context.getString(R.string.optimize_off));
			}
	
			// Page 1 makes the loader drop its HTML buffer before it reloads.
			view.CurrentPage = 1;
			new Thread(view.loadContent).start();
			return false;
		}}
