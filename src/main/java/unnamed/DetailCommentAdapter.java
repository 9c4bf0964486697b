/*
 * Supplies comment rows to a list on the detail page from a shared list of CommentItem objects.
 * getView inflates a row once and stores its looked-up children in a CommentViewHolder kept as the
 * view's tag. On every call it then fills text and images, and shows or hides each child depending
 * on whether its field is empty. Each bind attaches fresh delete, reply and avatar listeners that
 * carry this adapter, the item and its position, so those listeners read and change the comments
 * list held here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.LayoutImageView;
import cn.ralrotra.client3368379.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailCommentAdapter extends BaseAdapter {

	/**
	 * The row click listeners read this to reach the detail page's activity, handler and reply
	 * state.
	 */
	final WeShopDetailPageView pageView;
	private LayoutInflater inflater;
	/**
	 * This is package-visible so FadeOutEndListener can remove a deleted comment; getCount and
	 * getView read it directly, so any change needs notifyDataSetChanged before the list reflects
	 * it.
	 */
	ArrayList comments;
	/**
	 * Avatar edge in pixels, converted once from 40 dp for the activity's display; used both as
	 * the requested image size and as the loader's target size.
	 */
	private int avatarSize;

	public DetailCommentAdapter(WeShopDetailPageView view, ArrayList arraylist) {
		super();
		pageView = view;
		comments = arraylist;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
		avatarSize = DisplayUtil.dpToPx(WeShopDetailPageView.getActivity(view), 40F);
	}

	public final int getCount() {
		return comments.size();
	}

	public final Object getItem(int i) {
		return comments.get(i);
	}

	public final long getItemId(int i) {
		// Ids are simply positions, so an item's id changes when an earlier comment is removed.
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		// Items are cast to CommentItem; a null entry skips all binding and returns the passed
		// view unchanged.
		CommentItem commentitem = (CommentItem) comments.get(i);
		if (commentitem != null) {
			CommentViewHolder commentviewholder;
			// A null convertView means no recycled row is available, so one is inflated and its
			// children are cached in a holder set as the tag; otherwise the tag already holds that
			// holder.
			if (view == null) {
				view = inflater.inflate(R.layout.weshop_comment_item, null);
				commentviewholder = new CommentViewHolder(this);
				commentviewholder.avatar = (ImageView) view.findViewById(R.id.comment_avatar);
				commentviewholder.nickname = (TextView) view.findViewById(R.id.item_text);
				commentviewholder.badge = (ImageView) view.findViewById(R.id.comment_badge);
				commentviewholder.timestamp = (TextView) view.findViewById(R.id.comment_time);
				commentviewholder.content = (TextView) view.findViewById(R.id.comment_content);
				commentviewholder.replyIcon = (ImageView) view.findViewById(R.id.comment_reply);
				commentviewholder.replyText = (TextView) view.findViewById(R.id.comment_delete);
				commentviewholder.imageLayout = (LayoutImageView) view.findViewById(R.id.comment_images);
				view.setTag(commentviewholder);
			} else {
				commentviewholder = (CommentViewHolder) view.getTag();
			}
			// Each shown-or-hidden view gets its visibility set in both branches, because a
			// recycled row may still carry the previous comment's state.
			if (commentitem.images == null || commentitem.images.size() <= 0) {
				commentviewholder.imageLayout.setVisibility(View.GONE);
			} else {
				commentviewholder.imageLayout.setVisibility(View.VISIBLE);
				commentviewholder.imageLayout.setImageResource(WeShopDetailPageView.getActivity(pageView), commentitem.images);
			}
			// An empty avatar URL hides the avatar; otherwise the URL is resolved at avatarSize by
			// avatarSize and loaded with the activity's defaultImage.
			if (!(commentitem.avatarUrl).equals("")) {
				commentviewholder.avatar.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), ApiClient.resolveImageUrl(
						WeShopDetailPageView.getActivity(pageView), commentitem.avatarUrl, avatarSize, avatarSize),
						commentviewholder.avatar, WeShopDetailPageView.getActivity(pageView).defaultImage, avatarSize,
						avatarSize, null, 0);
			} else {
				commentviewholder.avatar.setVisibility(View.GONE);
			}
			if (!(commentitem.nickName).equals("")) {
				commentviewholder.nickname.setVisibility(View.VISIBLE);
				commentviewholder.nickname.setText(commentitem.nickName);
			} else {
				commentviewholder.nickname.setVisibility(View.GONE);
			}
			// badgeType 0 hides the badge, 1 selects badge_one, and any other value selects
			// badge_other.
			if (commentitem.badgeType != 0) {
				commentviewholder.badge.setVisibility(View.VISIBLE);
				if (commentitem.badgeType == 1)
					commentviewholder.badge.setImageResource(R.drawable.badge_one);
				else
					commentviewholder.badge.setImageResource(R.drawable.badge_other);
			} else {
				commentviewholder.badge.setVisibility(View.GONE);
			}
			if (!(commentitem.time).equals("")) {
				commentviewholder.timestamp.setVisibility(View.VISIBLE);
				commentviewholder.timestamp.setText(commentitem.time);
			} else {
				commentviewholder.timestamp.setVisibility(View.GONE);
			}
			if (!(commentitem.content).equals("")) {
				commentviewholder.content.setVisibility(View.VISIBLE);
				commentviewholder.content.setText(commentitem.content);
			} else {
				commentviewholder.content.setVisibility(View.GONE);
			}
			// The view held as replyText is found by the comment_delete id; it is shown only for
			// deletable comments and gets a CommentDeleteClickListener below.
			if (commentitem.deletable)
				commentviewholder.replyText.setVisibility(View.VISIBLE);
			else
				commentviewholder.replyText.setVisibility(View.GONE);
			// Listeners are rebuilt on every bind, so a recycled row never keeps the previous
			// comment or position.
			commentviewholder.replyText.setOnClickListener(new CommentDeleteClickListener(this, commentitem, i));
			commentviewholder.replyIcon.setOnClickListener(new ReplyButtonClickListener(this,
					commentitem, i));
			commentviewholder.avatar.setOnClickListener(new AvatarClickListener(this, commentitem));
		}
		return view;
	}
}
