package unnamed;

import android.view.View;

/**
 * The image viewer's menu: its button shows and hides it, a touch on the image hides it.
 */
public final class ViewerMenu
{
	private View menu;

	public ViewerMenu(View menu)
	{
		this.menu = menu;
	}

	public void toggle()
	{
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void onTouched()
	{
		menu.setVisibility(View.GONE);
	}
}
