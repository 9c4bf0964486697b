package unnamed;

import cn.ralrotra.client3368379.view.WeShopCommentListView;

/**
 * Same reload as CommentListReloadRunnable, kept as a separate class for a second call site.
 */
public final class CommentListReloadRunnableB implements Runnable {
    private WeShopCommentListView commentListView;

    public CommentListReloadRunnableB(WeShopCommentListView weshopcommentlistview) {
        commentListView = weshopcommentlistview;
    }

    @Override
    public final void run() {
        WeShopCommentListView.reloadComments(commentListView);
    }
}
