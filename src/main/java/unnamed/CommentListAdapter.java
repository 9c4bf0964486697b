package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.view.WeShopCommentListView;

/**
 * The comment list's rows (layout 0x7f03008f): who, when, what; the reply icon starts a reply.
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
		if (view == null)
		{
			view = LayoutInflater.from(parent.getContext()).inflate(0x7f03008f, null);
			view.findViewById(0x7f0a0062).setVisibility(View.GONE);
			view.findViewById(0x7f0a025a).setVisibility(View.GONE);
			view.findViewById(0x7f0a0026).setVisibility(View.GONE);
		}
		final CommentItem comment = comments.get(position);
		((TextView) view.findViewById(0x7f0a0022)).setText(comment.nickName);
		((TextView) view.findViewById(0x7f0a0063)).setText(comment.time);
		((TextView) view.findViewById(0x7f0a0021)).setText(comment.content);
		view.findViewById(0x7f0a00cf).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				WeShopCommentListView.startReply(listView, comment);
			}
		});
		return view;
	}
}
