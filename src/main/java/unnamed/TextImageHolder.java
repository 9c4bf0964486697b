/*
 * Row view holder with title and summary texts and an image; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TextImageHolder
{
	TextView title;

	TextView summary;

	ImageView image;

	TextImageHolder(TextImageListAdapter adapter)
	{
	}
}
