/*
 * Holds one article row's title, image, info, summary and divider views; the constructor sets
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ArticleHolder
{
	TextView title;

	ImageView image;

	TextView info;

	TextView summary;

	View divider;

	ArticleHolder(ArticleListAdapter adapter, byte b)
	{
	}
}
