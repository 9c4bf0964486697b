/*
 * Holds a grid row's image and title views so a rebind need not look them up.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridItemHolder
{
	ImageView image;

	TextView title;

	GridItemHolder(GridItemAdapter adapter, byte b)
	{
	}
}
