/*
 * View holder for a share row with an icon and a title; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ShareItemHolder
{
	ImageView icon;

	TextView title;

	ShareItemHolder(ItemAdapter adapter)
	{
	}
}
