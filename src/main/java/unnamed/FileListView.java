/*
 * Builds a full-size list inside the activity and starts at external storage. show lists a folder
 * and hands its path and entries to the activity, which fills the list that onItemClick reads back
 * by position. Row 0 moves up to the parent of its path and a folder opens in place. Any other
 * entry ends the activity with its path as the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;

import cn.ralrotra.client3368379.FileListActivity;

/**
 * Browses the storage for a file: row 0 goes up a folder, a folder opens, and a file is returned
 * to the caller as "FilePath".
 */
public final class FileListView extends LinearLayout implements AdapterView.OnItemClickListener
{
	private FileListActivity activity;

	public FileListView(FileListActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		// The list view is stored on the activity, so the activity's code and this view share the
		// one instance.
		activity.listView = new ListView(context);
		activity.listView.setOnItemClickListener(this);
		addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		show(Environment.getExternalStorageDirectory());
	}

	private void show(File folder)
	{
		// listFiles gives null for an unreadable folder; the empty array still shows that folder,
		// with no entries.
		File[] files = folder.listFiles();
		FileListActivity.showFiles(this.activity, folder.getPath(), files != null ? files : new File[0]);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		File file = new File((String) FileListActivity.getFileList(this.activity).get(position));
		if (position == 0)
		{
			// At the root there is no parent, so tapping the up row does nothing.
			if (file.getParentFile() != null)
			{
				show(file.getParentFile());
			}
		}
		else if (file.isDirectory())
		{
			show(file);
		}
		else
		{
			this.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("FilePath", file.getPath()));
			this.activity.finish();
		}
	}
}
