/*
 * Applies a posted comment after being put on the view's UI handler. It hides the keyboard, clears
 * the input, resets its background and removes its focus, then puts the returned comment into the
 * list and notifies the adapter. It relies on the result carrying the new comment and on the
 * adapter already existing.
 */
package unnamed;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopCommentListView;

final class CommentSubmitSuccessRunnable implements Runnable {
    private CommentSubmitRunnable submitter;
    private CommentSubmitResult result;

    CommentSubmitSuccessRunnable(CommentSubmitRunnable commentsubmitrunnable, CommentSubmitResult commentsubmitresult) {
        submitter = commentsubmitrunnable;
        result = commentsubmitresult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getInputMethodManager(submitter.view).hideSoftInputFromWindow(WeShopCommentListView.getInputField(submitter.view).getWindowToken(), 0);
        WeShopCommentListView.getInputField(submitter.view).setText("");
        WeShopCommentListView.getInputField(submitter.view).setBackgroundResource(R.drawable.input_bg);
        WeShopCommentListView.getInputField(submitter.view).clearFocus();
        // Inserted at index 0, so the new comment shows at the top without reloading the list.
        WeShopCommentListView.getComments(submitter.view).add(0, result.comment);
        WeShopCommentListView.getAdapter(submitter.view).notifyDataSetChanged();
    }
}
