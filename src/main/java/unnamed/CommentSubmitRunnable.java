package unnamed;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopCommentListView;

/**
 * Posts the text in the input field as a comment, either new or as a reply, in the background.
 */
public final class CommentSubmitRunnable implements Runnable {
	final WeShopCommentListView view;
	
    public CommentSubmitRunnable(WeShopCommentListView weshopcommentlistview) {
        view = weshopcommentlistview;
    }

    @Override
    public final void run() {
       try {
            // The params must have at least three '&'-separated key=value pairs. The second holds
            // the shop id and the third the user id. For example, "a=1&s=42&u=7" gives shop 42 and
            // user 7. A shorter or non-numeric string throws, and the fetch error is shown.
            String pairs[] = WeShopCommentListView.getActionItem(view).actionParam.split("&");
            long shopId = Long.parseLong(pairs[1].split("=")[1]);
            long userId = Long.parseLong(pairs[2].split("=")[1]);
            // drop the reply target once its prefix is no longer in the input
            if (WeShopCommentListView.getReplyPrefix(view) == null || WeShopCommentListView.getInputField(view).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(view)) == -1) {
                WeShopCommentListView.setReplyCommentId(view, 0L);
                WeShopCommentListView.setReplyUserId(view, 0L);
            }
            CommentSubmitResult result = ApiClient.postComment(
            		WeShopCommentListView.getActivity(view), shopId, WeShopCommentListView.getInputField(view).getText().toString(),
            		WeShopCommentListView.getReplyCommentId(view), WeShopCommentListView.getReplyUserId(view), userId,
            		"", "");
            if (result.status.success)
            	WeShopCommentListView.getUiHandler(view).post(new CommentSubmitSuccessRunnable(this, result));
            else
            	WeShopCommentListView.getUiHandler(view).post(new CommentSubmitFailureRunnable(this, result));
        } catch (Exception exception) {
            exception.printStackTrace();
            WeShopCommentListView.getUiHandler(view).post(new Runnable() {
                public void run() {
                    WeShopCommentListView.showError(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.getActivity(view).getString(R.string.err_fetch_default));
                }
            });
        }
    }
}
