package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
		implements DialogInterface.OnClickListener
{
	private UserInfoActionListener parent;

	LogoutConfirmListener(UserInfoActionListener userInfoActionListener)
	{
		this.parent = userInfoActionListener;
	}

	/**
	 * Logout: clears the login string and the stored login fields, returns result 1, resets TSID and
	 * haveSend, then finishes. Keys are overwritten with "" rather than removed.
	 */
	public final void onClick(DialogInterface dialog, int which)
	{
		AppConfig.loginString = "";
		SharedPreferences.Editor editor = this.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		// commit writes synchronously, so the cleared login is stored before the activity
		// finishes.
		editor.commit();
		this.parent.owner.activity.setResult(1);
		// This is the app's default preferences file, named after the package.
		SharedPreferences sharedPreferences = this.parent.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3368379_preferences", Context.MODE_PRIVATE);
		PreferenceWriter store = new PreferenceWriter(sharedPreferences);
		store.put("TSID", "");
		store.put("haveSend", false);
		this.parent.owner.activity.finish();
	}
}
