/*
 * Loads the first page of comments, up to 20, switching on each run between all comments and the
 * user's own. It sets the action item's params from the base params, adding "&self=1" for the own
 * filter, then calls ApiClient.getCommentList and records paging and whether everything is loaded.
 * It then posts UI work to the view's handler: a refill with CommentListLoadSuccessRunnable, a
 * toast for an empty result, or CommentListLoadErrorRunnable on failure.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListLoadRunnable implements Runnable {
	final WeShopCommentListView view;
	
    public CommentListLoadRunnable(WeShopCommentListView weshopcommentlistview) {
        view = weshopcommentlistview;
    }

    @Override
    public final void run() {
       try {

            CommentListResult result = null;
            // toggles between all comments and the user's own comments
            if (WeShopCommentListView.isSelfOnly(view)) {
            	// Example: with selfOnly true this run fetches all comments and sets it to false;
            	// the next run adds "&self=1" and sets it back to true.
            	WeShopCommentListView.getActionItem(view).actionParam = WeShopCommentListView.getBaseParams(view);
                result = ApiClient.getCommentList(WeShopCommentListView.getActivity(view),
                		WeShopCommentListView.getActionItem(view).actionParam, 1, 20);
                // The flag flips whenever getCommentList returns, even with a failed status; only
                // an exception leaves it unchanged.
                WeShopCommentListView.setSelfOnly(view, false);
            } else {
            	WeShopCommentListView.getActionItem(view).actionParam = WeShopCommentListView.getBaseParams(view) + "&self=1";
                result = ApiClient.getCommentList(WeShopCommentListView.getActivity(view),
                		WeShopCommentListView.getActionItem(view).actionParam, 1, 20);
                WeShopCommentListView.setSelfOnly(view, true);
            }
            if (result.status.success == true) {
            	// On success result.paging must be present; pageCount and page are copied before
            	// they are compared.
            	WeShopCommentListView.setPageCount(view, result.paging.pageCount);
            	WeShopCommentListView.setPage(view, result.paging.page);
                // Example: page 1 of 1 marks everything loaded, and page 1 of 3 does not.
                if (WeShopCommentListView.getPage(view) == WeShopCommentListView.getPageCount(view)) {
                	WeShopCommentListView.getLoadMoreState(view).allLoaded = true;
                } else {
                	WeShopCommentListView.getLoadMoreState(view).allLoaded = false;
                }
                if (result.comments.size() > 0) {
                	// Cleared only after a non-empty result arrives, so a failed or empty load
                	// never blanks the list; refilled on the UI thread that draws it.
                	final CommentListResult loaded = result;
                	WeShopCommentListView.getUiHandler(view).post(new Runnable() {
                        public void run() {
                        	WeShopCommentListView.getComments(view).clear();
                            for (Iterator iterator = loaded.comments.iterator(); iterator
                                    .hasNext();) {
                                CommentItem item = (CommentItem) iterator.next();
                                WeShopCommentListView.getComments(view).add(item);
                            }
                        }
                    });
                    // Both tasks go to the same handler, so the success runnable runs after the
                    // refill and sees the new list.
                    if (WeShopCommentListView.getAdapter(view) != null)
                        WeShopCommentListView.getUiHandler(view).post(new CommentListLoadSuccessRunnable(this));
                } else {
                	// An empty result restores the base params without the own filter, and the UI
                	// task closes the dialog and shows a short toast from a string resource.
                	WeShopCommentListView.getActionItem(view).actionParam = WeShopCommentListView.getBaseParams(view);

                    WeShopCommentListView.getUiHandler(view).post(new Runnable() {
                        public void run() {
                            WeShopCommentListView.getProgressDialog(view).dismiss();
                            Toast.makeText(WeShopCommentListView.getActivity(view),WeShopCommentListView.getActivity(view).getResources().getString(R.string.comments_none_own), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else {
                // A failed status only closes the progress dialog; the status message is not
                // shown.
                WeShopCommentListView.getUiHandler(view).post(new CommentListLoadErrorRunnable(this));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            WeShopCommentListView.getUiHandler(view).post(new CommentListLoadErrorRunnable(this));
        }
    }
}
