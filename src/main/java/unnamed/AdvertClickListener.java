/*
 * Click handler for the advert image that launches the first advert action, cancels the pending
 * auto-hide, hides the advert and releases the dismiss latch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.PhoneGap;

final class AdvertClickListener implements View.OnClickListener {
	
	private AdvertImageLoader task;
	
	AdvertClickListener(AdvertImageLoader context){
		task = context;
	}
	
	public final void onClick(View v) {
		// With an empty action list the click does nothing and the advert stays up.
		if (task.urls.size() > 0) {
			ActionLauncher.launch(task.activity, (ActionItem) task.urls.get(0), null);
			task.activity.handler.removeCallbacks(PhoneGap.hideRunnable(task.activity));
			task.activity.advertView.setVisibility(View.GONE);
			PhoneGap.dismissLatch().countDown();
		}
	}
}
