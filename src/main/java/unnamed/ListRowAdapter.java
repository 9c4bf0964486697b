package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The rows of a paged list; each kind of row draws its own.
 */
public abstract class ListRowAdapter extends BaseAdapter
{
	public ArrayList rows;

	protected Context context;

	public ListRowAdapter(Context context, ArrayList rows)
	{
		this.context = context;
		this.rows = rows;
	}

	public int getCount()
	{
		return rows.size();
	}

	public Object getItem(int position)
	{
		return rows.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}
}
