package unnamed;

import android.content.DialogInterface;

/**
 * Stores the chosen text size as its style and reloads the content from page 1.
 */
final class TextSizeChoiceClick implements DialogInterface.OnClickListener
{
	private TextSizeMenuClick menuClick;

	TextSizeChoiceClick(TextSizeMenuClick menuClick)
	{
		this.menuClick = menuClick;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		int[] styles = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
		menuClick.view.prefs.edit().putInt("txtSize", styles[which]).commit();
		menuClick.view.dialog.dismiss();
		menuClick.view.CurrentPage = 1;
		new Thread(menuClick.view.loadContent).start();
	}
}
