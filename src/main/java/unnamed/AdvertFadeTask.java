/*
 * Hides the advert by starting a one-second fade from full to zero opacity, setting the view GONE
 * and counting down the dismiss latch the startup thread waits on.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3368379.PhoneGap;

public final class AdvertFadeTask implements Runnable {
	
	private PhoneGap activity;
	
	public AdvertFadeTask(PhoneGap context){
		activity = context;
	}
	
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1, 0);
		anim.setDuration(1000);
		activity.advertView.startAnimation(anim);
		activity.advertView.setVisibility(View.GONE);
		PhoneGap.dismissLatch().countDown();
	}
}
