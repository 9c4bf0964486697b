/*
 * Menu listener that closes the activity's options menu; returning false leaves further handling
 * of the click to the framework.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3368379.view.ContentShowView;

	public final class CloseMenuClick implements MenuItem.OnMenuItemClickListener {
		private ContentShowView view;
		public CloseMenuClick(ContentShowView view){
			this.view = view;
		}
		@Override
		public final boolean onMenuItemClick(MenuItem item) {
			view.context.closeOptionsMenu();
			return false;
		}}
