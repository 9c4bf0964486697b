/*
 * Runnable that shows the message it was built with as a short toast in
 * parent.parent.owner.activity; run it on the UI thread.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordResultRunnable implements Runnable
{
	private ChangePasswordRunnable parent;

	private String message;

	ChangePasswordResultRunnable(ChangePasswordRunnable parent, String message)
	{
		this.parent = parent;
		this.message = message;
	}

	public void run()
	{
		Toast.makeText(parent.parent.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
