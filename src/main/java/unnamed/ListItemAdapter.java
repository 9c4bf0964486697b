/*
 * Binds list rows. Each position maps to a ListItem whose first image, title and summary fill a
 * row view, and a row click launches that item's action. A row is inflated once, and its widgets
 * are cached in a holder stored as the view's tag, so recycled rows skip the lookups. The backing
 * list can be swapped by assigning the items field and calling notifyDataSetChanged, as
 * UpdateListTask does.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.MListView;

import java.util.List;

	// ListItem的适配器
	public final class ListItemAdapter extends BaseShopAdapter {
	
		final MListView listView;
		private LayoutInflater inflater;
		private BaseActivity activity;
		/**
		 * Package-visible so the update task can replace the list; getCount and getItem read it
		 * directly, so it must not be null.
		 */
		List items;
		
		public ListItemAdapter(MListView listView,BaseActivity activity, ShopAdapterData data,List items) {
			super(activity,data, items);
			this.listView = listView;
			this.activity = activity;
			inflater = LayoutInflater.from(activity);
			this.items = items;
		}
		
		@Override
		public final int getCount() {
			return  items.size();
		}
	
		@Override
		public final Object getItem(int position) {
			return items.get(position);
		}
	
		@Override
		public final long getItemId(int position) {
			// The position doubles as the id, so an id belongs to a slot and not to an item.
			return position;
		}
	
		@Override
		protected final View createItemView(int position, View convertView,ViewGroup parent) {
			
			// The cast assumes every element is a ListItem; any other type throws
			// ClassCastException.
			final ListItem item = (ListItem) items.get(position);
			ListItemViewHolder holder;	// UI组件优化
			// With no row to recycle, a new one is inflated and each of its widgets is looked up
			// once and cached in the holder.
			if (convertView == null) {
				holder = new ListItemViewHolder(listView);
				convertView = inflater.inflate(
						R.layout.listpage_item, null);
								
				holder.icon = (ImageView) convertView
						.findViewById(R.id.listpage_item_image);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.listpage_item_title);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.listpage_item_time);
				holder.summaryView = (TextView) convertView
						.findViewById(R.id.listpage_item_summary);
				holder.commentView = (TextView) convertView
						.findViewById(R.id.listpage_item_comment);

				holder.badgeView = (ImageView) convertView
						.findViewById(R.id.listpage_item_badge);
				holder.statusView = (TextView) convertView
						.findViewById(R.id.listpage_item_status);

				convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder as the tag.
			holder = (ListItemViewHolder) convertView.getTag();
		}
		
			// 加载列表图片
			if (!item.imageUrls.get(0).equals("")) {
				// Only the first image URL is used, so the list must hold at least one entry; an
				// empty first URL hides the icon.
				holder.icon.setVisibility(View.VISIBLE);
				// 95 dp is converted to pixels for the screen density, and that one value serves
				// as both width and height for the resolved URL and for the loader.
				int imageSize = DisplayUtil.dpToPx(activity, 95.0F);
				activity.imageLoader.loadImage(activity,ApiClient.resolveImageUrl(activity,item.imageUrls.get(0), imageSize, imageSize), holder.icon, activity.defaultImage, imageSize, imageSize,null,0);
			} else {
				holder.icon.setVisibility(View.GONE);
			}
			// 加载主题
			if (!item.title.equals("")) {
				// The title is parsed as HTML, so markup in it renders formatted; an empty title
				// hides the view, and a null title would throw.
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(Html.fromHtml(item.title));
			} else {
				holder.titleView.setVisibility(View.GONE);
			}
			// 加载详细
			if (item.summary != null) {
				// A non-null summary shows its text(); null hides the view.
				holder.summaryView.setVisibility(View.VISIBLE);
				holder.summaryView.setText(item.summary.text());
			} else {
				holder.summaryView.setVisibility(View.GONE);
			}

		// These four views are hidden on every bind, so a recycled row can never show stale values
		// in them.
		holder.timeView.setVisibility(View.GONE);
		holder.commentView.setVisibility(View.GONE);
		holder.badgeView.setVisibility(View.GONE);
		holder.statusView.setVisibility(View.GONE);
		
			// A new listener is set on every bind, so a recycled row launches the item it now
			// shows and not the earlier one.
			convertView.setOnClickListener(new ListItemActionClickListener(this,item));
			return convertView;
		}
	}
