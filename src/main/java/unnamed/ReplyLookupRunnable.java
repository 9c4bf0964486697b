/*
 * Worker-thread body that deletes the comment held by its CommentDeleteClickListener. It then
 * posts FadeOutRemoveRunnable on success, or ReplyApplyRunnable with the server's message on
 * failure, to the detail page's handler.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopDetailPageView;

final class ReplyLookupRunnable implements Runnable {

	final CommentDeleteClickListener clickHandler;

	ReplyLookupRunnable(CommentDeleteClickListener listener) {
		clickHandler = listener;
	}

	public final void run() {
		try {
			ApiResult apiresult = ApiClient.deleteComment(WeShopDetailPageView.getActivity(clickHandler.adapter.pageView),
					clickHandler.comment.commentId);
			if (!apiresult.success)
				WeShopDetailPageView.getHandler(clickHandler.adapter.pageView).post(new ReplyApplyRunnable(this,
						apiresult));
			else
				WeShopDetailPageView.getHandler(clickHandler.adapter.pageView).post(new FadeOutRemoveRunnable(this));
		} catch (Exception exception) {
			// Exceptions are only logged, so neither runnable is posted and the row stays.
			exception.printStackTrace();
		}
	}
}
