/*
 * Menu listener that flips the stored night mode preference, sets the item title to match and
 * reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ContentShowView;

	public final class NightModeToggle implements MenuItem.OnMenuItemClickListener {
		private ContentShowView view;
		public NightModeToggle(ContentShowView view){
			this.view = view;
		}
		@Override
		public final boolean onMenuItemClick(MenuItem item) {
			SharedPreferences prefs = view.context.getSharedPreferences("htmlshow",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			boolean NightMode = prefs.getBoolean("NightMode", false);
			// The stored value defaults to false, so the first tap turns it on and shows the
			// night_on title.
			NightMode = !NightMode;
			editor.putBoolean("NightMode", NightMode);
			editor.commit();
			if (NightMode)
				item.setTitle(view.context.getString(R.string.night_on));
			else
				item.setTitle(view.context.getString(R.string.night_off));
			// Page 1 makes the loader start a new HTML buffer instead of appending to the old one.
			view.CurrentPage = 1;
			new Thread(view.loadContent).start();
			return false;
		}
		
	}
