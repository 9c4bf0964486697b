/*
 * Adapts a comment list owned by a WeShopCommentListView. It reads the very list it was given, so
 * changes to that list show once the adapter is notified. Each row's reply control calls
 * WeShopCommentListView.startReply with that row's comment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopCommentListView;

/**
 * The comment list's rows (layout R.layout.weshop_comment_item): who, when, what; the reply icon starts a reply.
 */
public final class CommentListAdapter extends BaseAdapter
{
	private WeShopCommentListView listView;

	private ArrayList<CommentItem> comments;

	public CommentListAdapter(WeShopCommentListView listView, ArrayList<CommentItem> comments)
	{
		this.listView = listView;
		this.comments = comments;
	}

	public int getCount()
	{
		return comments.size();
	}

	public Object getItem(int position)
	{
		return comments.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		// The avatar, delete and image parts are hidden once, at inflation; recycled rows keep
		// them hidden, since nothing here shows them again.
		if (view == null)
		{
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weshop_comment_item, null);
			view.findViewById(R.id.comment_avatar).setVisibility(View.GONE);
			view.findViewById(R.id.comment_delete).setVisibility(View.GONE);
			view.findViewById(R.id.comment_images).setVisibility(View.GONE);
		}
		final CommentItem comment = comments.get(position);
		((TextView) view.findViewById(R.id.item_text)).setText(comment.nickName);
		((TextView) view.findViewById(R.id.comment_time)).setText(comment.time);
		((TextView) view.findViewById(R.id.comment_content)).setText(comment.content);
		// A fresh listener is set on every bind, so a recycled row replies to its current comment
		// and not to the one it showed before.
		view.findViewById(R.id.comment_reply).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				WeShopCommentListView.startReply(listView, comment);
			}
		});
		return view;
	}
}
