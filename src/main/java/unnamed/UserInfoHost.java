/*
 * Inflates the user-info layout into itself and reads the private "login" preferences once, at
 * construction. The stored user name fills the name view. The action button is labelled login when
 * no login string is stored and logout otherwise. The button's click listener gets this view, the
 * activity and that same login string, so later changes to the preferences reach the button only
 * when the view is built again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.UserInfoActivity;

/**
 * The stored user name, and a button that logs out, or offers login and registration.
 */
public final class UserInfoHost extends RelativeLayout
{
	final UserInfoActivity activity;

	public UserInfoHost(UserInfoActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.user_info, this);
		// Reading happens here in the constructor, so the shown name and label are a snapshot of
		// the preferences at build time.
		SharedPreferences login = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String loginString = login.getString("loginstr", "");
		((TextView) findViewById(R.id.user_info_name)).setText(login.getString("username", ""));
		TextView button = (TextView) findViewById(R.id.user_info_action);
		// A missing key returns the "" default, so both an absent and an empty login string count
		// as logged out.
		button.setText(loginString.equals("") ? R.string.label_login : R.string.label_logout);
		button.setOnClickListener(new UserInfoActionListener(this, activity, loginString));
	}
}
