/*
 * Stores the given menu on the content view and reloads it, passing whether OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3368379.view.ContentShowView;

public class ContentShowMenuUpdater {

	public final ContentShowView view;

	public ContentShowMenuUpdater(ContentShowView view) {
		this.view = view;
	}

	public void updateMenu(Menu menu) {
		view.mMenu = menu;
		view.reloadMenu(!view.OrgURL.equals(""));
	}

}
