/*
 * Makes the registration request synchronously inside run(). Every outcome, whether a mismatch, a
 * server answer or an exception, ends as one message posted to the activity's handler for display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.RegActivity;

import java.net.URLEncoder;

/**
 * Registers the form's user; a mismatch of the two passwords sends nothing. Success stores the
 * login as a login does.
 */
final class RegTask implements Runnable
{
	private RegSubmitListener parent;

	private String username;

	private String password;

	private String password2;

	private String mobile;

	RegTask(RegSubmitListener parent, String username, String password, String password2, String mobile)
	{
		this.parent = parent;
		this.username = username;
		this.password = password;
		this.password2 = password2;
		this.mobile = mobile;
	}

	public void run()
	{
		RegActivity activity = parent.owner.activity;
		String message;
		try
		{
			if (!password.equals(password2))
			{
				message = activity.getString(R.string.reg_password_mismatch);
			}
			else
			{
				// Each field is URL-encoded so that characters such as & or spaces cannot break
				// the query. encode(String) uses the platform default charset.
				String url = AppConfig.getServerUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password) + "&Mobile=" + URLEncoder.encode(mobile) + AppConfig.getCommonParams(activity);
				RegisterResult result = new RegisterResult(HttpClient.fetch(activity, url, 0, false, true));
				message = result.status.message;
				if (result.status.success)
				{
					// The login string is kept both in memory on AppConfig and in the "login"
					// preferences. The stored password is blanked.
					AppConfig.loginString = result.loginString;
					SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
					editor.putString("loginstr", result.loginString);
					editor.putString("username", username);
					editor.putString("password", "");
					editor.commit();
					// RESULT_OK tells the starting activity that the user is registered and logged
					// in.
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				}
			}
		}
		catch (Exception e)
		{
			// Any exception during the request or the parsing gives the default fetch error.
			message = activity.getString(R.string.err_fetch_default);
		}
		// The message is copied to a final local because it is assigned in several branches and
		// the lambda needs an effectively final value.
		final String text = message;
		RegActivity.getHandler(activity).post(() -> activity.showMessage(text, null));
	}
}
