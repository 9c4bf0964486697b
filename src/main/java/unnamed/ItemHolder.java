/*
 * Caches a home row's icon, title and badge views; HomeItemAdapter keeps it in the row's tag to
 * reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder
{
	ImageView icon;

	TextView title;

	TextView badge;

	ItemHolder(HomeItemAdapter adapter)
	{
	}
}
