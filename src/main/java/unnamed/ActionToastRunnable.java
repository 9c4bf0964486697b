/*
 * Shows a server status message as a long toast in the activity of the listener's view.
 * ActionItemSelectedListener posts it when a catalog fetch reports failure.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3368379.view.ActionView;

final class ActionToastRunnable implements Runnable {
	private ActionItemSelectedListener listener;
	private String message;
	
	ActionToastRunnable( ActionItemSelectedListener listener, String message ) {
	    this.listener = listener;
	    this.message = message;
	}
	
	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(this.listener.view), this.message, Toast.LENGTH_LONG).show();
	}
}
