package cn.ralrotra.client3368379.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.XListViewFooter;
import unnamed.XListViewRefreshClickListener;

/**
 * A list whose footer loads the next page when tapped, until isEnd.
 */
public class XListView extends ListView
{
	public interface OnLoadMoreListener
	{
		void onLoadMore();
	}

	public boolean isEnd;

	private XListViewFooter footer;

	private OnLoadMoreListener listener;

	public XListView(Context context)
	{
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		footer = new XListViewFooter(this, context);
		footer.setOnClickListener(new XListViewRefreshClickListener(this));
		addFooterView(footer);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener)
	{
		this.listener = listener;
	}

	public void startLoadMore()
	{
		if (!isEnd && listener != null)
		{
			footer.setState(2);
			listener.onLoadMore();
		}
	}

	/**
	 * A page has come: the footer offers the next one, or hides on the last.
	 */
	public void stopLoadMore()
	{
		footer.setState(isEnd ? 0 : 3);
	}
}
