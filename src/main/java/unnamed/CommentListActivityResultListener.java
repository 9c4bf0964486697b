/*
 * Reloads the comment list through WeShopCommentListView.handleCommentResult when a started
 * activity returns result code 222. Any other code is ignored, as are the request code and the
 * intent.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3368379.view.WeShopCommentListView;

public final class CommentListActivityResultListener implements
        ActivityResultListener {
    private WeShopCommentListView commentListView;

    public CommentListActivityResultListener(
            WeShopCommentListView weshopcommentlistview) {
        commentListView = weshopcommentlistview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == 222)
            WeShopCommentListView.handleCommentResult(commentListView);
    }
}
