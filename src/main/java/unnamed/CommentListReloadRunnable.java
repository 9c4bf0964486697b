/*
 * Runs WeShopCommentListView.reloadComments for the comment view it was built with; it does the
 * same as CommentResultReloadRunnable.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopCommentListView;

public final class CommentListReloadRunnable implements Runnable {
    private WeShopCommentListView commentListView;

    public CommentListReloadRunnable(WeShopCommentListView view) {
        commentListView = view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.reloadComments(commentListView);
    }
}
