package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.R;

/**
 * Toasts why a login failed: the server's message, or for an exception the fetch error.
 */
final class LoginErrorRunnable implements Runnable
{
	private LoginRunnable parent;

	private String message;

	LoginErrorRunnable(LoginRunnable parent, Exception exception)
	{
		this.parent = parent;
		this.message = parent.parent.owner.activity.getString(R.string.err_fetch_default);
	}

	LoginErrorRunnable(LoginRunnable parent, LoginResult result)
	{
		this.parent = parent;
		this.message = result.status.message;
	}

	public void run()
	{
		Toast.makeText(parent.parent.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
