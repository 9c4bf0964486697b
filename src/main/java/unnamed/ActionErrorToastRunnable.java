/*
 * Shows the message of a caught exception as a long toast in the view's activity.
 * ActionItemSelectedListener posts it to the view's handler from its worker thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.view.ActionView;

final class ActionErrorToastRunnable implements Runnable {
	private ActionItemSelectedListener listener;
	private Exception error;
	
	ActionErrorToastRunnable( ActionItemSelectedListener listener, Exception error ) {
		this.listener = listener;
		this.error = error;
	}
	
	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(this.listener.view), this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
