/*
 * Turns a list of path strings into plain text rows. getView reuses an offered TextView or makes a
 * new one. Position 0 always shows the folder-up label, whatever path it holds. Every other row
 * shows the file's name, with "/" added when it is a directory.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3368379.FileListActivity;
import cn.ralrotra.client3368379.R;

/**
 * The rows of a folder: "up" first, then each entry by name, folders marked with "/".
 */
public final class FileListAdapter extends BaseAdapter
{
	private Context context;

	/**
	 * Path strings held as given, not copied; getView casts each element to String.
	 */
	private ArrayList files;

	/**
	 * The activity argument is not kept; only the context is used, for views and the up label.
	 */
	public FileListAdapter(FileListActivity activity, Context context, ArrayList files)
	{
		this.context = context;
		this.files = files;
	}

	public int getCount()
	{
		return this.files.size();
	}

	public Object getItem(int position)
	{
		return this.files.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(this.context);
		row.setPadding(16, 16, 16, 16);
		// isDirectory checks the disk on each bind, so a path deleted since listing shows without
		// the slash.
		File file = new File((String) this.files.get(position));
		row.setText(position == 0 ? this.context.getString(R.string.folder_up) : file.getName() + (file.isDirectory() ? "/" : ""));
		return row;
	}
}
