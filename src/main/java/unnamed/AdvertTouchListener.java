/*
 * When the advert is touch-dismissable, any touch on its container cancels the pending auto-hide,
 * hides the view and releases the dismiss latch. Returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.PhoneGap;

final class AdvertTouchListener implements View.OnTouchListener {
	
	private AdvertLayoutTask task;
	
	AdvertTouchListener(AdvertLayoutTask context){
		task = context;
	}		
	
	public final boolean onTouch(View v, MotionEvent event) {
		task.owner.activity.handler.removeCallbacks(PhoneGap.hideRunnable(task.owner.activity));
		task.owner.activity.advertView.setVisibility(View.GONE);
		PhoneGap.dismissLatch().countDown();
		return true;
	}
}
