package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
		implements DialogInterface.OnClickListener
{
	private UserInfoActionListener parent;

	LogoutConfirmListener(UserInfoActionListener paramUserInfoActionListener)
	{
		this.parent = paramUserInfoActionListener;
	}

	/**
	 * Logout: clears the login string and the stored login fields, returns result 1, resets TSID and
	 * haveSend, then finishes. Keys are overwritten with "" rather than removed.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		AppConfig.loginString = "";
		SharedPreferences.Editor localEditor = this.parent.owner.activity.getSharedPreferences("login", 0).edit();
		localEditor.putString("loginstr", "");
		localEditor.putString("username", "");
		localEditor.putString("password", "");
		// commit writes synchronously, so the cleared login is stored before the activity
		// finishes.
		localEditor.commit();
		this.parent.owner.activity.setResult(1);
		// This is the app's default preferences file, named after the package.
		SharedPreferences localSharedPreferences = this.parent.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3368379_preferences", 0);
		PreferenceWriter localPreferenceWriter = new PreferenceWriter(localSharedPreferences);
		localPreferenceWriter.put("TSID", "");
		localPreferenceWriter.put("haveSend", false);
		this.parent.owner.activity.finish();
	}
}
