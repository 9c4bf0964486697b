/*
 * Starts a reply to a comment. It activates and focuses the page's reply field, fills it with an
 * "@nickname:" prefix and places the cursor after that prefix. It then opens the keyboard and
 * records the target user id and comment id on the page for the reply.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopDetailPageView;

final class ReplyButtonClickListener implements android.view.View.OnClickListener {

	private DetailCommentAdapter adapter;
	private CommentItem comment;
	private int position;

	ReplyButtonClickListener(DetailCommentAdapter commentAdapter, CommentItem commentItem, int i) {
		adapter = commentAdapter;
		comment = commentItem;
		position = i;
	}

	public final void onClick(View view) {
		WeShopDetailPageView.getReplyEditText(adapter.pageView).setBackgroundResource(R.drawable.reply_input_active);
		WeShopDetailPageView.getReplyEditText(adapter.pageView).requestFocus();
		WeShopDetailPageView.setReplyPrefix(
				adapter.pageView,
				(new StringBuilder("@")).append(comment.nickName).append(":")
						.toString());
		WeShopDetailPageView.getReplyEditText(adapter.pageView).setText(WeShopDetailPageView.getReplyPrefix(adapter.pageView));
		// The cursor index equals the prefix length: 1 for "@", plus the nickname, plus 1 for ":",
		// e.g. nickname "Ann" gives 5.
		WeShopDetailPageView.getReplyEditText(adapter.pageView).setSelection(2 + comment.nickName.length());
		InputMethodManager inputmethodmanager = (InputMethodManager) WeShopDetailPageView.getReplyEditText(
				adapter.pageView).getContext().getSystemService("input_method");
		inputmethodmanager.showSoftInput(WeShopDetailPageView.getReplyEditText(adapter.pageView), 0);
		// Both ids come from the list entry at the bound position rather than from the captured
		// comment; the two match as long as the list is unchanged since getView.
		WeShopDetailPageView.setReplyUserId(adapter.pageView,
				((CommentItem) adapter.comments.get(position)).userId);
		WeShopDetailPageView.setReplyCommentId(
				adapter.pageView,
				((CommentItem) adapter.comments.get(position)).commentId);
	}
}
