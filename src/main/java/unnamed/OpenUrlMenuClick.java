/*
 * Menu listener that opens the content view's web URL in an external app through an ACTION_VIEW
 * intent; nothing happens while the URL is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3368379.view.ContentShowView;

	public final class OpenUrlMenuClick implements MenuItem.OnMenuItemClickListener {
		private ContentShowView view;
		public OpenUrlMenuClick(ContentShowView view){
			this.view = view;
		}
		@Override
		public final boolean onMenuItemClick(MenuItem item) {
			if (view.webUrl != null) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(view.webUrl));
				// startActivity throws ActivityNotFoundException if no app can view the URI.
				view.context.startActivity(intent);
			}
			return false;
		}
	}
