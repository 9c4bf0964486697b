/*
 * Runs on the UI thread to build the advert overlay. It sets the activity's content view, then
 * creates a full-screen, centered container in the advert's background colour. For display types 0
 * and 1 it adds an ImageView and starts AdvertImageLoader to fill it. The touch-to-dismiss
 * listener is attached only when the advert allows it.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.PhoneGap;

final class AdvertLayoutTask implements Runnable {
	
	/**
	 * Exposed so AdvertTouchListener can reach the activity.
	 */
	final AdvertStartupTask owner;
	
	AdvertLayoutTask(AdvertStartupTask context){
		owner = context;
	}
	
	public final void run() {
		owner.activity.setContentView(PhoneGap.buildContentView(owner.activity));
		// 创建广告图片的容器视图
		owner.activity.advertView = new LinearLayout(owner.activity);
		owner.activity.advertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		owner.activity.advertView.setGravity(Gravity.CENTER);
		owner.activity.advertView.setOrientation(LinearLayout.VERTICAL);
		owner.activity.advertView.setBackgroundColor(owner.activity.advert.backgroundColor);
		if (owner.activity.advert.touchToDismiss) {
			owner.activity.advertView.setOnTouchListener(new AdvertTouchListener(this));
		}
		// Only display types 0 and 1 build an image and attach the container to the root layout.
		// Any other type leaves the container unattached and starts no loader.
		switch (owner.activity.advert.displayType) {
			case 0:
			case 1:
				// 载入广告图片
				owner.activity.imageView = new ImageView(owner.activity);
				owner.activity.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				owner.activity.advertView.addView(owner.activity.imageView);
				PhoneGap.getRootLayout(owner.activity).addView(owner.activity.advertView);
				new AdvertImageLoader(owner.activity, owner.activity, owner.activity.imageView, owner.activity.advert.actions).execute(new String[] { owner.activity.advert.imageUrl });
				break;
		}
	}
}
