/*
 * Caches the child views of one comment row, so DetailCommentAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.component.LayoutImageView;

final class CommentViewHolder {

	ImageView avatar;
	TextView nickname;
	ImageView badge;
	TextView timestamp;
	TextView content;
	LayoutImageView imageLayout;
	ImageView replyIcon;
	TextView replyText;

	CommentViewHolder(DetailCommentAdapter adapter) {
	}
}
