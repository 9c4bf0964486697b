/*
 * Toggles the menu bar, then shows an about dialog with the app name followed by the version name.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3368379.R;

/**
 * Shows the app's name and version.
 */
final class MenuAboutClickListener implements View.OnClickListener
{
	private MenuAdapter adapter;

	MenuAboutClickListener(MenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		this.adapter.menuBar.toggle();
		// The version stays empty when the package lookup fails, so the dialog still shows, with
		// the name and a trailing space.
		String version = "";
		try
		{
			version = this.adapter.activity.getPackageManager().getPackageInfo(this.adapter.activity.getPackageName(), 0).versionName;
		}
		catch (Exception e)
		{
			ApiClient.logError("About", "no version", e);
		}
		new AlertDialog.Builder(this.adapter.activity).setTitle(R.string.aboutapp).setMessage(this.adapter.activity.getString(R.string.appname) + " " + version).setPositiveButton(R.string.label_ok, null).show();
	}
}
