/*
 * The click starts a thread that runs this same object. It sends the new name and the password as
 * URL-encoded query parameters; on success it stores the name under "username" in the "login"
 * preferences and finishes the activity. In every case one toast is posted: the answer's message,
 * or the default fetch error on any exception.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.ralrotra.client3368379.ChangeUsernameActivity;
import cn.ralrotra.client3368379.R;

import java.net.URLEncoder;

/**
 * Renames the logged-in user, checked by the password, on a new thread; the answer toasts.
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable
{
	private ChangeUsernameActivity activity;

	private EditText usernameField;

	private EditText passwordField;

	ChangeUsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText usernameField, EditText passwordField)
	{
		this.activity = activity;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	public void onClick(View view)
	{
		new Thread(this).start();
	}

	public void run()
	{
		String message;
		try
		{
			String username = usernameField.getText().toString();
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?NewUserName=" + URLEncoder.encode(username) + "&PassWord=" + URLEncoder.encode(passwordField.getText().toString()) + AppConfig.getCommonParams(activity);
			// Any network or parse failure from here on lands in the catch below and yields the
			// default error text.
			ResponseResult result = new ResponseResult(HttpClient.fetch(activity, url, 0, false, true));
			message = result.status.message;
			if (result.status.success)
			{
				activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", username).commit();
				activity.finish();
			}
		}
		catch (Exception e)
		{
			message = activity.getString(R.string.err_fetch_default);
		}
		final String text = message;
		// The toast goes through the activity's handler because run executes on the worker thread,
		// not the UI thread.
		ChangeUsernameActivity.getHandler(activity).post(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
	}
}
