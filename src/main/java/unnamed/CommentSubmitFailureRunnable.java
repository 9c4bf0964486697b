/*
 * Posted to the UI handler when a comment post returns a failed status. It shows that result's
 * status message through WeShopCommentListView.showError and leaves the input text in place.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopCommentListView;

final class CommentSubmitFailureRunnable implements Runnable {
    private CommentSubmitRunnable submitter;
    private CommentSubmitResult result;

    CommentSubmitFailureRunnable(CommentSubmitRunnable commentsubmitrunnable, CommentSubmitResult commentsubmitresult) {
        submitter = commentsubmitrunnable;
        result = commentsubmitresult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showError(submitter.view, WeShopCommentListView.getActivity(submitter.view), result.status.message);
    }
}
