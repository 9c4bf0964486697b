/*
 * Menu listener that shows a single-choice dialog of small, medium and large text, with the stored
 * size preselected. The dialog is kept on the content view, and TextSizeChoiceClick handles the
 * choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ContentShowView;

	public final class TextSizeMenuClick implements MenuItem.OnMenuItemClickListener {
		final ContentShowView view;
		
		public TextSizeMenuClick(ContentShowView view){
			this.view = view;
		}
		@Override
		public final boolean onMenuItemClick(MenuItem item) {
			
			SharedPreferences prefs = view.context.getSharedPreferences("htmlshow",
					Context.MODE_PRIVATE);
			// The preference holds a platform text appearance style id; the default is the small
			// style.
			int textSize = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
			int chose = 0;
			if (textSize == android.R.style.TextAppearance_Small) {
				chose = 0;
			} else if (textSize == android.R.style.TextAppearance_Medium) {
				chose = 1;
			} else {
				chose = 2;
			}
			// The dialog is stored on the view so the choice listener can reach it through this
			// object.
			view.dialog = new AlertDialog.Builder(view.context).setIcon(R.drawable.alert_dialog_icon)
			.setTitle(R.string.text_size)
			.setSingleChoiceItems(new CharSequence[] {
					view.context.getString(R.string.text_small),
					view.context.getString(R.string.text_medium),
					view.context.getString(R.string.text_large) }, chose,new TextSizeChoiceClick(this)).show();
	
			return false;
		}}
