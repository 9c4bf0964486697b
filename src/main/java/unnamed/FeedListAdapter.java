/*
 * Binds each row of the inherited rows list to R.layout.listpage_item, treating every row as a
 * FeedEntry; the title and summary are read as HTML, the time as plain text. The CListFullView
 * argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.CListFullView;

/**
 * The feed rows of a paged list: image, title, time and summary.
 */
public class FeedListAdapter extends ListRowAdapter
{
	private ImageSetter imageLoader;

	public FeedListAdapter(CListFullView view, Context context, ImageSetter imageLoader, ArrayList rows)
	{
		super(context, rows);
		this.imageLoader = imageLoader;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The cast throws ClassCastException if a row is not a FeedEntry.
		FeedEntry entry = (FeedEntry) rows.get(position);
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.listpage_item, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.listpage_item_image);
		image.setVisibility(entry.iconUrl.length() > 0 ? View.VISIBLE : View.GONE);
		// The image is requested at 64 dp converted to pixels; at density 2.0 that is 64 × 2 +
		// 0.5, truncated to 128 px.
		int size = DisplayUtil.dpToPx(context, 64F);
		imageLoader.loadImage(context, ApiClient.resolveImageUrl(context, entry.iconUrl, size, size), image, null, size, size, null, 0);
		((TextView) convertView.findViewById(R.id.listpage_item_title)).setText(Html.fromHtml(entry.title));
		((TextView) convertView.findViewById(R.id.listpage_item_time)).setText(entry.time);
		((TextView) convertView.findViewById(R.id.listpage_item_summary)).setText(Html.fromHtml(entry.summary));
		return convertView;
	}
}
