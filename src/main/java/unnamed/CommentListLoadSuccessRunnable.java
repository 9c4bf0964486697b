/*
 * Finishes a successful comment list load after being posted to the view's UI handler. It closes
 * the progress dialog and sets the filter icon to match the filter just loaded, the self icon when
 * selfOnly is true. It then tells the adapter the list changed. The adapter must exist, which
 * CommentListLoadRunnable checks before posting this.
 */
package unnamed;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopCommentListView;

final class CommentListLoadSuccessRunnable implements Runnable {
    private CommentListLoadRunnable loader;

    CommentListLoadSuccessRunnable(CommentListLoadRunnable commentlistloadrunnable) {
        loader = commentlistloadrunnable;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(loader.view).dismiss();
        if (WeShopCommentListView.isSelfOnly(loader.view)) {
            WeShopCommentListView.getFilterIcon(loader.view).setImageDrawable(WeShopCommentListView.getActivity(loader.view).getResources().getDrawable(R.drawable.filter_self));
        } else {
        	WeShopCommentListView.getFilterIcon(loader.view).setImageDrawable(WeShopCommentListView.getActivity(loader.view).getResources().getDrawable(R.drawable.filter_all));
        }
        WeShopCommentListView.getAdapter(loader.view).notifyDataSetChanged();
    }
}
