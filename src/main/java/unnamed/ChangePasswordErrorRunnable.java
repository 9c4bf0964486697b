/*
 * Runnable that shows the default fetch-error toast in parent.parent.owner.activity; the exception
 * given to the constructor is not kept.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.R;

final class ChangePasswordErrorRunnable implements Runnable
{
	private ChangePasswordRunnable parent;

	ChangePasswordErrorRunnable(ChangePasswordRunnable parent, Exception exception)
	{
		this.parent = parent;
	}

	public void run()
	{
		Toast.makeText(parent.parent.owner.activity, R.string.err_fetch_default, Toast.LENGTH_SHORT).show();
	}
}
