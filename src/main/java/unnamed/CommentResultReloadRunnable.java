/*
 * Runs WeShopCommentListView.reloadComments for the comment view it was built with; it does the
 * same as CommentListReloadRunnable.
 */
package unnamed;

import cn.ralrotra.client3368379.view.WeShopCommentListView;

public final class CommentResultReloadRunnable implements Runnable {
    private WeShopCommentListView commentListView;

    public CommentResultReloadRunnable(WeShopCommentListView view) {
        commentListView = view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.reloadComments(commentListView);
    }
}
