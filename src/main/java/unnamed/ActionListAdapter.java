/*
 * Shows each row of a paged list as a single text line holding the title of the row's ActionItem.
 * Every row in the list must be an ActionItem, or the cast in getView fails.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.CListFullView;

/**
 * The action rows of a paged list, one title each.
 */
public class ActionListAdapter extends ListRowAdapter
{
	/**
	 * Only the context and the rows reach the base adapter. The list view and the image loader are
	 * not kept.
	 */
	public ActionListAdapter(CListFullView view, Context context, ImageSetter imageLoader, ArrayList rows)
	{
		super(context, rows);
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row skips the inflate, but its text is still overwritten below, so no earlier
		// title lingers.
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.listitemtext, null);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(((ActionItem) rows.get(position)).title);
		return convertView;
	}
}
