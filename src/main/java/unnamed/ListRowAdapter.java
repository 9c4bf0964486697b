package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The rows of a paged list (j); each kind of row draws its own.
 */
public abstract class ListRowAdapter extends BaseAdapter
{
	public ArrayList j;

	protected Context context;

	public ListRowAdapter(Context context, ArrayList rows)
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
}
