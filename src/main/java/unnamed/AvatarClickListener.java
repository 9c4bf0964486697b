/*
 * Opens a comment author's homepage when their avatar is tapped, building an action item from the
 * comment's homepage user id and launching it with the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.WeShopDetailPageView;

final class AvatarClickListener implements android.view.View.OnClickListener {

	AvatarClickListener(DetailCommentAdapter commentAdapter, CommentItem commentItem) {
		adapter = commentAdapter;
		comment = commentItem;
	}

	private DetailCommentAdapter adapter;
	private CommentItem comment;

	public final void onClick(View view) {
		// Ids of zero or below launch nothing, so the tap is ignored.
		if (comment.homepageUserId > 0L) {
			ActionItem actionitem = new ActionItem();
			actionitem.type = 200009;
			actionitem.actionParam = (new StringBuilder("&hpUid=")).append(comment.homepageUserId).toString();
			ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.pageView), actionitem, null);
		}
	}
}
