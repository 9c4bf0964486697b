/*
 * Posted to the UI handler when a comment list load fails or throws; it only closes the progress
 * dialog and leaves the list as it was.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopCommentListView;

final class CommentListLoadErrorRunnable implements Runnable {
    private CommentListLoadRunnable loader;

    CommentListLoadErrorRunnable(CommentListLoadRunnable commentlistloadrunnable) {
        loader = commentlistloadrunnable;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(loader.view).dismiss();
    }
}
