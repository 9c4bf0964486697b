/*
 * Shows the RegisterTask's result status message as a long toast. It reads task.result when it
 * runs, so that field must already be set.
 */
package unnamed;

import android.widget.Toast;

final class RegisterFailRunnable implements Runnable
{
	private RegisterTask task;

	RegisterFailRunnable(RegisterTask task)
	{
		this.task = task;
	}

	public final void run()
	{
		Toast.makeText(this.task.context, this.task.result.status.message, Toast.LENGTH_LONG).show();
	}
}
