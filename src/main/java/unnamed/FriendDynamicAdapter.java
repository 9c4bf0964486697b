/*
 * Feeds friend dynamics to a list with two row kinds built from one layout: kind 0 for items with
 * images, kind 1 for items without. The first time a row is built, it hides the part its kind
 * doesn't use and stores a holder in its tag, which later binds reuse. bind fills the shared
 * avatar and text fields. Kind 0 then adds the image strip, and kind 1 the count.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.LayoutImageView;
import cn.ralrotra.client3368379.component.RoundImageView;
import cn.ralrotra.client3368379.view.WeShopFriendDynamicView;

/**
 * Friends' dynamics: a row with its images, or a simple row with its count.
 */
public final class FriendDynamicAdapter extends BaseAdapter
{
	private WeShopFriendDynamicView view;

	private BaseActivity activity;

	private ArrayList<FriendDynamic> items;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList<FriendDynamic> items)
	{
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int position)
	{
		return items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getViewTypeCount()
	{
		// Declaring two kinds makes the list recycle rows only within a kind, so the holder casts
		// in getView match the row's tag.
		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Kind 0 needs at least one image URL; an empty list gives kind 1.
		return items.get(position).images.isEmpty() ? 1 : 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		FriendDynamic item = items.get(position);
		View row = convertView != null ? convertView : View.inflate(activity, R.layout.weshop_dynamic_item, null);
		if (getItemViewType(position) == 0)
		{
			FriendDynamicHolder holder = (FriendDynamicHolder) row.getTag();
			if (holder == null)
			{
				holder = new FriendDynamicHolder(view);
				holder.avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
				holder.nameText = (TextView) row.findViewById(R.id.dynamic_name);
				holder.timeText = (TextView) row.findViewById(R.id.dynamic_time);
				holder.titleText = (TextView) row.findViewById(R.id.dynamic_title);
				holder.descText = (TextView) row.findViewById(R.id.dynamic_desc);
				holder.imageLayout = (LayoutImageView) row.findViewById(R.id.dynamic_images);
				// Hidden only when the holder is built; a recycled row of the same kind keeps that
				// visibility.
				row.findViewById(R.id.dynamic_count).setVisibility(View.GONE);
				row.setTag(holder);
			}
			bind(item, holder.avatar, holder.nameText, holder.timeText, holder.titleText, holder.descText);
			holder.imageLayout.setImageResource(activity, item.images);
		}
		else
		{
			FriendDynamicSimpleHolder holder = (FriendDynamicSimpleHolder) row.getTag();
			if (holder == null)
			{
				holder = new FriendDynamicSimpleHolder(view);
				holder.avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
				holder.nameText = (TextView) row.findViewById(R.id.dynamic_name);
				holder.timeText = (TextView) row.findViewById(R.id.dynamic_time);
				holder.titleText = (TextView) row.findViewById(R.id.dynamic_title);
				holder.descText = (TextView) row.findViewById(R.id.dynamic_desc);
				holder.countText = (TextView) row.findViewById(R.id.dynamic_count);
				// The image strip is hidden once here, for the same reason as the count in kind 0.
				row.findViewById(R.id.dynamic_images).setVisibility(View.GONE);
				row.setTag(holder);
			}
			bind(item, holder.avatar, holder.nameText, holder.timeText, holder.titleText, holder.descText);
			holder.countText.setText(String.valueOf(item.count));
		}
		return row;
	}

	private void bind(FriendDynamic item, RoundImageView avatar, TextView name, TextView time, TextView title, TextView desc)
	{
		// The avatar URL is resolved for 40 by 40 and loaded with the activity's default image as
		// placeholder.
		activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, item.avatarUrl, 40, 40), avatar, activity.defaultImage, 40, 40, null, 0);
		name.setText(item.name);
		time.setText(item.time);
		title.setText(item.title);
		desc.setText(item.desc);
	}
}
