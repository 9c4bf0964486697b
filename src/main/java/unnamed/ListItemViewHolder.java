/*
 * Caches the widgets of one list row so a recycled row can be rebound without repeated lookups;
 * the list view argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.view.MListView;

	// 列表项的图片、标题等组件
	public final class ListItemViewHolder {
		ListItemViewHolder(MListView listView) {}
		
		ImageView icon;
		TextView titleView;
		TextView timeView;
		TextView summaryView;
		TextView commentView;
		ImageView badgeView;
		TextView statusView;
	}
