/*
 * Menu listener that flips the stored ShowImg preference between 1 and 0, sets the item title to
 * match and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ContentShowView;

	public final class ShowImageToggle implements MenuItem.OnMenuItemClickListener {
		private ContentShowView view;
		public ShowImageToggle(ContentShowView view){
			this.view = view;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			SharedPreferences prefs = view.context.getSharedPreferences("htmlshow",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			// The default is 1, so the first tap stores 0 and shows the images_off title.
			int ShowImg = prefs.getInt("ShowImg", 1);
			ShowImg = (ShowImg + 1) % 2;
			editor.putInt("ShowImg", ShowImg);
			editor.commit();
			if (ShowImg == 0)
				item.setTitle(view.context.getString(R.string.images_off));
			else
				item.setTitle(view.context.getString(R.string.images_on));
			// Page 1 makes the loader drop the built-up HTML before it reloads.
			view.CurrentPage = 1;
			new Thread(view.loadContent).start();
			return false;
		}
		
	}
