package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.CListFullView;

/**
 * The action rows of a paged list (j), one title each.
 */
public class ActionListAdapter extends BaseAdapter
{
	public ArrayList j;

	private Context context;

	public ActionListAdapter(CListFullView view, Context context, ImageSetter imageLoader, ArrayList rows)
	{
		this.context = context;
		j = rows;
	}

	public int getCount()
	{
		return j.size();
	}

	public Object getItem(int position)
	{
		return j.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.listitemtext, null);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(((ActionItem) j.get(position)).title);
		return convertView;
	}
}
