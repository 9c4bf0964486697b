/*
 * Runs on the detail page's handler after a successful delete, fading the deleted comment's row
 * from opaque to transparent over 500 ms and leaving completion to FadeOutEndListener.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3368379.view.WeShopDetailPageView;

final class FadeOutRemoveRunnable implements Runnable {

	final ReplyLookupRunnable parent;

	FadeOutRemoveRunnable(ReplyLookupRunnable runnable) {
		parent = runnable;
	}

	public final void run() {
		AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
		alphaanimation.setDuration(500L);
		alphaanimation.setAnimationListener(new FadeOutEndListener(this));
		// getChildAt counts only the visible children, so the adapter position is offset by the
		// first visible position, e.g. position 7 with first visible 5 gives child 2.
		WeShopDetailPageView.getCommentListView(parent.clickHandler.adapter.pageView).getChildAt(
				parent.clickHandler.position - WeShopDetailPageView.getCommentListView(parent.clickHandler.adapter.pageView).getFirstVisiblePosition()).startAnimation(alphaanimation);
	}
}
