/*
 * Finishes a comment deletion once the row's fade-out ends. It reaches the adapter through the
 * FadeOutRemoveRunnable, ReplyLookupRunnable and CommentDeleteClickListener chain, then removes
 * the comment and refreshes the list.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopDetailPageView;

final class FadeOutEndListener implements android.view.animation.Animation.AnimationListener {

	private FadeOutRemoveRunnable parent;

	FadeOutEndListener(FadeOutRemoveRunnable runnable) {
		parent = runnable;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		// Removal waits until the animation ends so the row stays in place while it fades;
		// removing by object rather than by index targets the same comment even if positions have
		// shifted.
		parent.parent.clickHandler.adapter.comments.remove(parent.parent.clickHandler.comment);
		WeShopDetailPageView.getCommentAdapter(parent.parent.clickHandler.adapter.pageView).notifyDataSetChanged();
		// When the last comment is gone, the list is swapped for the empty layout showing the
		// no-comments text.
		if (parent.parent.clickHandler.adapter.comments.size() <= 0) {
			WeShopDetailPageView.getCommentListLayout(parent.parent.clickHandler.adapter.pageView).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyLayout(parent.parent.clickHandler.adapter.pageView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyTextView(parent.parent.clickHandler.adapter.pageView).setText(R.string.comments_empty);
		}
	}

	public final void onAnimationRepeat(Animation animation) {
	}
}
