package unnamed;

import android.view.View;

/**
 * Deletes the row's own comment on the server, off the UI thread.
 */
public final class CommentDeleteClickListener implements View.OnClickListener
{
	final DetailCommentAdapter adapter;

	final CommentItem comment;

	final int position;

	CommentDeleteClickListener(DetailCommentAdapter adapter, CommentItem comment, int position)
	{
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	public void onClick(View view)
	{
		new Thread(new ReplyLookupRunnable(this)).start();
	}
}
